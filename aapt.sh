#!/bin/sh
# generate-sources step: the .aar files that maven-dependency-plugin copied to target/aar
# -> their classes into target/classes, R.java for app + libraries, resource apk, Robolectric config.
set -e
cd "$(dirname "$0")"
S= P=
for a in target/aar/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -n "$(ls "$d/res" 2>/dev/null)" ] || continue            # no resources -> no R class needed
  sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values/*.xml 2>/dev/null || true  # aapt v1 has no <id/>
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" \
  -J target/generated-sources/r -F target/app.apk
printf 'android_resource_apk=%s/target/app.apk\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\n' "$PWD" "$PWD" \
  > target/test-classes/com/android/tools/test_config.properties
