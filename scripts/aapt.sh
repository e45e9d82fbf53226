#!/usr/bin/env bash
# Unpacks the AARs onto the class path and compiles the app's resources (with theirs) into R and a
# resource apk, as Android's own build would. Args: <basedir> <target dir>.
set -euo pipefail
base="$1"; target="$2"
aar="$target/aar"; gen="$target/generated-sources/aapt"
rm -rf "$aar" "$gen"; mkdir -p "$aar" "$gen" "$target/classes" "$target/test-classes" "$target/android"
res_args=(); pkgs=()
unpack() { # <aar file> <classes dir>
  local f="$1" out="$2" d="$aar/$(basename "$1" .aar)"
  mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for f in "$target"/aar-files/*.aar; do [ -f "$f" ] && unpack "$f" "$target/classes"; done
for f in "$target"/aar-test-files/*.aar; do [ -f "$f" ] && unpack "$f" "$target/test-classes"; done
pkgs+=(cn.solvitia.file)  # the file-manager module of this app reads its own R from the same resources
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/android/resources.ap_"
