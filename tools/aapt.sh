#!/bin/sh
# Makes R (constant ids) and the resources apk with Debian's aapt, from src/main/res, src/main/assets
# and the res/ of each AAR that the build unpacked under target/aar; writes the test_config.properties
# through which Robolectric reads them. Maven puts no AAR on a class path, so each AAR's classes.jar is
# unpacked into the main output folder (androidx.test's monitor, Robolectric's, into the test one).
set -e
base=$1
target=$2
res="-S $base/src/main/res"
pkgs=""
for a in "$target"/aar/*.aar; do
    d="${a%.aar}"
    mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    [ -d "$d/res" ] && res="$res -S $d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs${pkgs:+:}$pkg"
    out="$target/classes"
    [ "$(basename "$d")" = monitor ] && out="$target/test-classes"
    mkdir -p "$out"
    (cd "$out" && jar xf "$d/classes.jar")
done
mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/aapt/com/android/tools"
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" \
    -M "$base/src/main/AndroidManifest.xml" $res -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/generated-test-resources/aapt/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=ru.aldera.hivetaxidriverapp.kuzmich
PROPS
