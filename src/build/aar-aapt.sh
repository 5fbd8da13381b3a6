#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies.
#  1. Unpack every AAR into target/aars/<groupId.artifactId-version>/ and unzip its classes.jar
#     (and libs/*.jar) into target/classes (test-scope AARs: into target/test-classes).
#  2. Compile the app's res/ plus every AAR's res/ with Debian's aapt (v1) into a resource apk
#     and generate R.java for the app package and for every library package that has resources.
# Usage: aar-aapt.sh <basedir> <build dir>
set -euo pipefail
basedir=$1
target=$2
aars=$target/aars
gen=$target/generated-sources/r
apk=$target/minapp.ap_

unpack() {  # $1: folder of .aar files, $2: where their classes go
  local aar dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$aars/$(basename "$aar" .aar)
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/test-aar-files" "$target/test-classes"

rm -rf "$gen" "$apk"
mkdir -p "$gen"
res=(-S "$basedir/src/main/res")   # aapt v1: the first -S wins over the later ones
pkgs=()
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  # Library code refers to its own R class only if the library has resources (non-empty R.txt).
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$apk"
