#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their classes onto the class path), runs Debian's aapt over
# the app's resources and the AARs' res/, and tells Robolectric where the resource APK is.
# Called by the pom in generate-sources with the build folder; redoes only what changed.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "$1")
pkg=women.suits.fancysaree.womenfancysareesphotosuit
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # list-file classes-folder [skip-list-file]
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    if [ $# -gt 2 ] && grep -qF "$aar" "$3"; then continue; fi
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
    dir="$out/aars/$name"
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      touch "$dir/.done"
    fi
    if [ ! -f "$dir/.unpacked-$(basename "$2")" ]; then
      mkdir -p "$2"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
      done
      touch "$dir/.unpacked-$(basename "$2")"
    fi
    echo "$dir"
  done
}

mkdir -p "$out/classes" "$out/test-classes"
compile_dirs=$(unpack "$out/aars-compile.txt" "$out/classes")
unpack "$out/aars-test.txt" "$out/test-classes" "$out/aars-compile.txt" > /dev/null

gen="$out/generated-sources/r"
stamp="$out/aapt.stamp"
if [ "$(cat "$stamp" 2>/dev/null)" != "$compile_dirs" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer "$stamp" | head -1)" ]; then
  res_args=() extra=()
  for dir in $compile_dirs; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
  rm -rf "$gen" && mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I "$framework" -J "$gen" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -F "$out/app.apk"
  echo "$compile_dirs" > "$stamp"
fi

config="$out/test-classes/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$config")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$(realpath src/main/AndroidManifest.xml)" "$out/app.apk" "$pkg" > "$config"
