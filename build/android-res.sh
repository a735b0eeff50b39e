#!/usr/bin/env bash
# Android steps Maven lacks: unpack the AARs that maven-dependency-plugin copied into target/aars,
# put their classes on the class paths, and run Debian's aapt (v1) over the app's and the AARs'
# resources, giving R.java for every package and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# $1: folder of .aar files, $2: where to unpack them, $3: classes folder they feed.
unpack() {
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        local d="$2/$(basename "$aar" .aar)"
        [ -d "$d" ] && continue
        mkdir -p "$d"
        unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$3"
        done
        if [ -d "$d/res" ]; then
            # aapt v1 rejects <id name=".."/>, formats on android: attrs, and "@id/" for new ids.
            find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
                's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
                 s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;
                 s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="$1"#g' {} +
            find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
        fi
    done
}

unpack "$T/aars/main" "$T/aar/main" "$T/classes"
unpack "$T/aars/test" "$T/aar/test" "$T/test-classes"

res=(-S src/main/res)
pkgs=()
for d in "$T"/aar/main/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" \
    --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# Robolectric reads these keys to load the binary resources.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.solbeno.walletapp
PROPS
