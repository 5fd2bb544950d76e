#!/usr/bin/env bash
# Called by Maven in generate-sources: puts the classes of the AARs Maven resolved on the class
# path (compile-scope ones into target/classes, test-only ones into target/test-aar-classes), then
# links the app's resources with appcompat's into R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/aars" "$out/test-aar-classes" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/classes" "$out/test-aar-classes" "$out/generated-sources/r"
compile=$(tr ':' '\n' < "$out/aars-compile.txt")
res=()
i=0
for aar in $(tr ':' '\n' < "$out/aars-test.txt"); do
    i=$((i + 1))
    dir="$out/aars/$i-$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    dest="$out/test-aar-classes"
    if grep -qxF "$aar" <<< "$compile"; then dest="$out/classes"; fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    case "$aar" in
        */appcompat-v7/*|*/support-compat/*|*/coordinatorlayout/*) res+=(-S "$dir/res") ;;
    esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
