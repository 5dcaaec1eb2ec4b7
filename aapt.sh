#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class paths, makes R
# with Debian's aapt from the app's and the AARs' resources, and hands Robolectric the resource
# package. src/test/res comes first in that package, so its values point the app at this machine.
set -euo pipefail
cd "$(dirname "$0")"
out=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

res_dirs=()
packages=()
for file in "$out"/aar/*.aar; do
    aar="${file%.aar}"
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    # androidx.test's monitor is a test library: its classes go to the test class path only.
    case "$aar" in
        *monitor*|*espresso*) dest="$out/test-classes" ;;
        *) dest="$out/classes" ;;
    esac
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$dest"
    [ -d "$aar/res" ] && res_dirs+=(-S "$aar/res")
    if [ -s "$aar/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    --auto-add-overlay -I "$framework" -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" --extra-packages "$extra"
aapt package -f -M src/main/AndroidManifest.xml -S src/test/res -S src/main/res "${res_dirs[@]}" \
    --auto-add-overlay -I "$framework" -F "$out/test-resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/test-resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pianotiles.gamemusicsoyluna
PROPS
