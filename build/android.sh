#!/usr/bin/env bash
# Joins the AARs (target/aar/<name>.aar) to the build: their classes go on the class path
# (target/classes) and their res is compiled with src/main/res by Debian's aapt into the R classes
# (target/generated-sources/r) and the resources package that Robolectric reads (target/resources.ap_).
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r
res=(-S src/main/res)
mkdir -p $t/assets
if [ -d src/main/assets ]; then cp -r src/main/assets/. $t/assets/; fi
packages=()
for file in $t/aar/*.aar; do
  aar=${file%.aar}/
  if [ ! -e "$aar/.joined" ]; then
    unzip -qo "$file" -d "$aar"
    # This aapt knows ids only as <item type="id">.
    if [ -f "$aar"res/values/values.xml ]; then sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$aar"res/values/values.xml; fi
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    touch "$aar/.joined"
  fi
  if [ -d "$aar"assets ]; then cp -rn "$aar"assets/. $t/assets/; fi
  if [ -n "$(ls -A "$aar"res 2>/dev/null)" ]; then res+=(-S "${aar}res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A $t/assets -I "$framework" -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
