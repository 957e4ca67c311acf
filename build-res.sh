#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars onto the class path (target/classes) and runs
# aapt over the app's resources and theirs, giving R.java for each package and target/res.ap_.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aar-res
rm -rf "$out" && mkdir -p "$out" target/classes target/generated-sources/r
res_args=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/res.ap_ --extra-packages "$extra"
