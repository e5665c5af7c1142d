#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the class paths and runs Debian's aapt, which makes
# R (for the app and the library packages in $2) and the resource apk that Robolectric reads.
# Called by pom.xml in generate-sources with the build directory and the ':'-separated extra packages.
set -euo pipefail
shopt -s nullglob
target=$1
extra=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" "$target/merged-assets"
rm -rf "$target/aar" "$target/aar-res" "$target/merged-assets"/*

unpack() { # scope, classes dir
    for aar in "$target/aars/$1"/*.aar; do
        dir="$target/aar/$1/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        unzip -o -q "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -o -q "$jar" -d "$2"; fi
        done
    done
}
unpack main "$target/classes"
unpack classes "$target/classes"
unpack test "$target/test-aar-classes"

res_args=(-S "$base/src/main/res")
for res in "$target"/aar/main/*/res; do
    copy="$target/aar-res/$(basename "$(dirname "$res")")"
    mkdir -p "$copy"
    cp -r "$res/." "$copy"
    # aapt v1 knows neither <id name=".."/> nor a format on an android: attr
    find "$copy" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res_args+=(-S "$copy")
done

if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$target/merged-assets"; fi
for assets in "$target"/aar/main/*/assets; do
    cp -r "$assets/." "$target/merged-assets"
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -A "$target/merged-assets" \
    "${res_args[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
