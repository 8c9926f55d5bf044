#!/usr/bin/env bash
# Links the test's resources for Robolectric with Debian's aapt: the test manifest, src/test/res and the
# res/ of each AAR copied to <build dir>/aars give the R classes and the resources apk, and
# com/android/tools/test_config.properties points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")"
target=$1
manifest=$PWD/src/test/AndroidManifest.xml
res=(-S src/test/res)
packages=()
mkdir -p "$target/aar" "$target/generated-test-sources/r" "$target/test-classes/com/android/tools"
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
        # aapt1 rejects <id name="x"/> in values XML
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M "$manifest" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-test-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.zallador.architecture.sample
EOT
