# Makes R and the resource APK that Robolectric reads, with Debian's aapt (API 29 framework).
set -e
T=target; A=../target/aar; rm -rf $T/resfix $T/generated-sources/r; mkdir -p $T/resfix $T/generated-sources/r $T/robolectric/com/android/tools
S=""; PK=""
for d in $A/*/; do if [ -d $d/res ]; then n=$(basename $d); cp -r $d/res $T/resfix/$n; S="$S -S $T/resfix/$n"; PK="$PK:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi; done
find $T/resfix -name '*.xml' -path '*values*' | xargs sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g'
# the R packages the code imports
for p in com.obraren.app com.obraren.business com.obraren.main com.obraren.tool com.obraren.tool.base com.obraren.tool.desktop com.obraren.sceneadsdk com.obraren.sceneadsdk.bingomobicore com.obraren.sceneadsdk.umengcore com.obraren.page; do PK="$PK:$p"; done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "${PK#:}" -F $T/robolectric/resources.ap_
cat > $T/robolectric/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/../src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/robolectric/resources.ap_
android_custom_package=com.obraren.mind
P
