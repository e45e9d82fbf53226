/*
 * Holds one page of someone's moments as a list of FindCircleEntity. The nested ListBean describes
 * a post with its own praise and resource beans and string counts; getList does not return
 * ListBean, so the two shapes are separate.
 */
package com.briberio.im.activity.mine.entity;

import com.briberio.im.activity.find.entity.FindCircleEntity;
import java.util.List;

/**
 * One page of someone's moments.
 */
public class MineCircleEntity {

    /**
     * Typed as FindCircleEntity, not as the nested ListBean, so the page items come back in that
     * class's shape.
     */
    private List<FindCircleEntity> list;

    public List<FindCircleEntity> getList() {
        return list;
    }

    /**
     * Post as read by the old MyCircleAdapter.
     */
    public static class ListBean {
        private String cId;
        private String userId;
        private String userName;
        private String avatar;
        private String content;
        private String address;
        private String publishTime;
        private String commentCount;
        private String praiseCount;
        private String praised;
        private List<PraiseListBean> praiseList;
        private List<ResourcesBean> resources;

        /**
         * The getter name is getCId for the field cId.
         */
        public String getCId() {
            return cId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getPublishTime() {
            return publishTime;
        }

        /**
         * commentCount, praiseCount and praised are strings, so a caller that needs numbers or a
         * flag must parse them itself.
         */
        public String getCommentCount() {
            return commentCount;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        public String getPraised() {
            return praised;
        }

        public List<PraiseListBean> getPraiseList() {
            return praiseList;
        }

        public List<ResourcesBean> getResources() {
            return resources;
        }

        /**
         * Only a praising user's id and avatar are kept for each entry.
         */
        public static class PraiseListBean {
            private String userId;
            private String avatar;

            public String getUserId() {
                return userId;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * A picture or video of the post as an int type and a url, the same two fields as
         * StrangeDetailEntity.ResourceBean.
         */
        public static class ResourcesBean {
            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
