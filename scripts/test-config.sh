#!/usr/bin/env bash
# Writes what Robolectric and the local backend need on the test class path: the manifest and
# resource apk (as Android's build does), a hosts file naming this machine for the app's hosts,
# and a key store with its trust store, made anew each build. Args: <basedir> <target> <java.home>.
set -euo pipefail
base="$1"; target="$2"; jhome="$3"
conf="$target/test-classes/com/android/tools"; tc="$target/test-config"
mkdir -p "$conf" "$tc"
cat > "$conf/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=com.briberio.im
P
printf '127.0.0.1 localhost chat.example tianjuim.oss-cn-chengdu.aliyuncs.com\n::1 localhost\n' > "$tc/hosts"
rm -f "$tc/server.jks" "$tc/truststore.jks" "$tc/server.cer"
kt="$jhome/bin/keytool"
"$kt" -genkeypair -keystore "$tc/server.jks" -storepass changeit -keypass changeit -alias server \
  -keyalg RSA -keysize 2048 -validity 3650 -dname CN=chat.example -ext SAN=dns:chat.example,dns:oss-cn-chengdu.aliyuncs.com,dns:tianjuim.oss-cn-chengdu.aliyuncs.com,ip:127.0.0.1 >/dev/null 2>&1
"$kt" -exportcert -keystore "$tc/server.jks" -storepass changeit -alias server -file "$tc/server.cer" >/dev/null 2>&1
"$kt" -importcert -noprompt -keystore "$tc/truststore.jks" -storetype JKS -storepass changeit -alias server -file "$tc/server.cer" >/dev/null 2>&1
