#!/usr/bin/env bash
# Lays out the AAR dependencies for the compiler and Robolectric, and compiles the app's resources
# with Debian's aapt v1 (maven generate-sources). Argument: the framework-res.apk to link against.
set -euo pipefail
framework=$1
base=$(pwd)
t=$base/target
rm -rf "$t/aar" "$t/res-build" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/res-build/gen" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

# The class path files hold ':'-separated paths and no trailing newline.
main_aars=$(tr ':' '\n' < "$t/aar-main.txt"; echo)
test_aars=$(tr ':' '\n' < "$t/aar-test.txt"; echo)

res_dirs=()
packages=()
while read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -qo "$aar" -d "$dir"
  out=$t/test-classes
  grep -qxF "$aar" <<< "$main_aars" && out=$t/classes
  if [ -f "$dir/classes.jar" ]; then
    if [[ $name == ucrop-* ]]; then
      # uCrop 2.2.0 is built on the old support library: move its classes to AndroidX.
      java -jar "$t/tools/jarjar.jar" process "$base/build/ucrop-jarjar.rules" "$dir/classes.jar" "$dir/classes-androidx.jar"
      mv "$dir/classes-androidx.jar" "$dir/classes.jar"
      sed -i 's/android\.support\.v7\.widget\.Toolbar/androidx.appcompat.widget.Toolbar/g' "$dir"/res/layout*/*.xml
    fi
    unzip -qo "$dir/classes.jar" -d "$out"
  fi
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Forms that aapt v1 rejects: <id name=".."/>, format= on a redeclared android: attr.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done <<< "$test_aars"

# Library layouts refer to ids that they declare later: declare every library @+id up front.
mkdir -p "$t/res-build/ids/values"
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$t"/aar/*/res 2>/dev/null | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$t/res-build/ids/values/ids.xml"

# aapt v1 wants attr as type 0x01, R.java has anim there and attr at 0x03: build with the two
# swapped in public.xml, then swap them back in the output and in the libraries' R classes.
cp -r "$base/src/main/res" "$t/res-build/app"
sed -i -E 's/"0x7f01/"0x7fXX/; s/"0x7f03/"0x7f01/; s/"0x7fXX/"0x7f03/' "$t/res-build/app/values/public.xml"

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$t/res-build/app" "${res_dirs[@]}" -S "$t/res-build/ids" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/res-build/gen" -F "$t/res-build/swapped.ap_"
python3 "$base/build/swap_types.py" "$t/res-build/swapped.ap_" "$t/resources.ap_"

# The committed R.java is the app's R; keep the libraries' R classes.
rm -f "$t/res-build/gen/com/syrerix/smartsplitcamera/R.java"
cp -r "$t/res-build/gen/." "$t/generated-sources/r/"
find "$t/generated-sources/r" -name R.java -exec sed -i -E 's/0x7f01/0x7fXX/g; s/0x7f03/0x7f01/g; s/0x7fXX/0x7f03/g' {} +

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.syrerix.smartsplitcamera
EOF
