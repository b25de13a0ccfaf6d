#!/usr/bin/env bash
# Dijalankan Maven (generate-sources) di folder target/: membongkar AAR (classes.jar ke classes/),
# lalu aapt membuat R.java dan APK resource (manifest, res, assets) yang dibaca Robolectric.
set -e
src=$1/src/main
mkdir -p classes aarx generated-sources/r test-classes/com/android/tools
res="" pkg=""
for a in aar/*.aar; do
	d=aarx/$(basename "$a" .aar)
	unzip -qo "$a" -d "$d"
	unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
	[ -d "$d/res" ] && res="$res -S $d/res"
	pkg="$pkg:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f --auto-add-overlay -M "$src/AndroidManifest.xml" -S "$src/res" $res -A "$src/assets" \
	-I "$2" --extra-packages "${pkg#:}" -m -J generated-sources/r -F app.apk
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/app.apk
android_merged_manifest=$src/AndroidManifest.xml
android_merged_assets=$src/assets
android_custom_package=com.ralvora.smartbapendaluwu
EOF
