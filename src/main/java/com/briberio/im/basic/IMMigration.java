/*
 * Upgrades the Realm schema one version at a time. Each block applies one change and then bumps
 * the working version, so the next block runs too. A database at version 0 passes through all six
 * changes in order, while one at version 4 gets only the last two. The target version is not read.
 */
package com.briberio.im.basic;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class IMMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Works on the dynamic schema by class name, so these names must match the model classes
        // exactly.
        if (oldVersion == 0) {//MemberInfo添加新字段remark
            schema.get("MemberInfo").addField("remark", String.class);
            oldVersion++;
        }

        if (oldVersion == 1) {//LocalMessage添加字段msgId
            schema.get("LocalMessage").addField("msgId", String.class);
            oldVersion++;
        }

        if (oldVersion == 2) {//FriendMemberInfo添加新字段quiet
            schema.get("FriendMemberInfo").addField("quiet", int.class);
            oldVersion++;
        }

        if (oldVersion == 3) {//创建LoginAccount对象
            // The phone field is the primary key, so each phone number can have only one stored
            // login account.
            schema.create("LoginAccount")
                    .addField("phone", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("username", String.class)
                    .addField("avatar", String.class)
                    .addField("password", String.class);

            oldVersion++;
        }

        if (oldVersion == 4) {//创建隐藏会话对象HideConversationRealm对象
            schema.create("HideConversationRealm")
                    .addField("identify", String.class)
                    .addField("peer", String.class);
            oldVersion++;
        }

        // Last step, so no version bump; a later step must add the increment here before it.
        if (oldVersion == 5) {//FriendMemberInfo添加新字段gender
            schema.get("FriendMemberInfo").addField("gender", int.class);
        }

    }
}
