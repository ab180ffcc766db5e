#!/bin/bash
# Puts each AAR's classes on the class path (androidx.test:monitor's on the test class path), makes
# the R classes and the resource APK with aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=()
packages=com.ralmevan.regionlib:base.common.app
for file in $T/aars/*.aar; do
    aar=${file%.aar}/
    [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
    dest=$T/classes
    [[ $aar == */monitor/ || $aar == */espresso* ]] && dest=$T/test-classes
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $dest
    for jar in "$aar"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $dest; done
    [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [[ $dest == $T/classes ]] && packages="$packages:$pkg"
done
# Glide 4.8.0 and SmartRefreshLayout 2.0.5 name android.support classes: give them AndroidX names
java build/Relocate.java $T/classes/com/bumptech $T/classes/com/scwang $T/classes/com/makeramen
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$packages" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.xp.taocheyizhan
PROPS
