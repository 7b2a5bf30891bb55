#!/bin/bash
# Unpacks the androidx AARs that Maven copied to target/aar-main and target/aar-test, makes R and
# target/resources.ap_ with aapt, and writes Robolectric's test config.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"
res=()
packages=()
for aar in "$T"/aar-main/*.aar "$T"/aar-test/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    classes=$T/classes
    case "$aar" in */aar-test/*) classes=$T/test-classes ;; esac
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF)
    done
    [ "$classes" = "$T/classes" ] || continue
    if [ -d "$dir/res" ]; then
        # aapt 1 refuses <id name="x"/> in values files.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res+=(-S "$dir/res")
    fi
    [ -s "$dir/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/aapt" -F "$T/resources.ap_" -S src/main/res "${res[@]}" \
    -A src/main/assets --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.valtario.electrocalculator
PROPERTIES
