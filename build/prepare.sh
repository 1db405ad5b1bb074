#!/usr/bin/env bash
# Runs before the Maven build: fetches the AAR and apklib libraries (build/aars/pom.xml), unpacks
# them, merges their classes into one jar for the class path (target/aars/aar-classes.jar), and
# links the app's and the libraries' resources with aapt: R.java for every package into
# target/generated-sources/r, and the resource package that Robolectric loads (target/vipc.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aars
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
    echo "prepare: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

if [ ! -f "$out/.fetched" ] || [ build/aars/pom.xml -nt "$out/.fetched" ] || [ "$0" -nt "$out/.fetched" ]; then
    rm -rf "$out" && mkdir -p "$out"
    mvn -q -B -f build/aars/pom.xml dependency:copy-dependencies -Daars.dir="$PWD/$out/files"
    mkdir -p "$out/classes"
    for f in "$out"/files/*; do
        name=$(basename "${f%.*}")
        unzip -q -o "$f" -d "$out/$name"
        case "$name" in androidx.test.*) continue ;; esac   # tests only: see pom.xml
        # An apklib's libs/ holds an old support-v4: only the AARs' jars go on the class path.
        [ "${f##*.}" = aar ] || continue
        for jar in "$out/$name"/classes.jar "$out/$name"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
        done
    done
    (cd "$out/classes" && jar cf ../aar-classes.jar .)
    # viewpagerindicator comes as sources written for old SDKs: its private IcsLinearLayout
    # method clashes with the protected one that LinearLayout has had since, so widen it.
    sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
        "$out"/com.viewpagerindicator.library-*/src/com/viewpagerindicator/IcsLinearLayout.java
    touch "$out/.fetched"
fi

res=(-S src/main/res) packages=()
for dir in "$out"/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] || continue
    case "$dir" in */androidx.test.*) continue ;; esac
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    -J target/generated-sources/r -F target/vipc.ap_ --custom-package com.app.vipc \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
