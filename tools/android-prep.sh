#!/usr/bin/env bash
# Prepares an AGP-less Android build for Maven + Robolectric.
# usage: android-prep.sh <basedir> <app.package> <extra:packages>
#  - needs target/aar-main.txt and target/aar-test.txt (dependency:build-classpath, includeTypes=aar)
#  - unpacks AARs, puts classes.jar + libs/*.jar on the class path (target/classes, target/test-classes)
#  - runs aapt (API 29 framework-res) -> target/generated-sources/r (R.java) + target/resources.apk
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$(cd "$1" && pwd); APP_PKG=$2; EXTRA=${3:-}
T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/tmp"   # java.io.tmpdir for the forked test JVM (see surefire argLine)
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  echo "[android-prep] installing aapt + android-framework-res via apt-get (log: target/apt.log)" >&2
  { $SUDO apt-get update -q && DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q aapt android-framework-res; } \
    > "$T/apt.log" 2>&1 || { cat "$T/apt.log" >&2; exit 1; }
fi

rm -rf "$T/aars" "$T/generated-sources/r" "$T/merged-assets"
mkdir -p "$T/aars/main" "$T/aars/test" "$T/classes" "$T/test-classes/com/android/tools" \
         "$T/generated-sources/r" "$T/merged-assets"

RES_ARGS=() ; PKGS=()
unpack_list() { # $1=list file  $2=main|test  $3=classes dest
  local list=$1 kind=$2 dest=$3 i=0
  [ -s "$list" ] || return 0
  local IFS=':'
  for aar in $(cat "$list"); do
    [ -n "$aar" ] || continue
    i=$((i+1))
    local d="$T/aars/$kind/$(printf %03d $i)-$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" 'AndroidManifest.xml' 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'R.txt' 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null
    done
    if [ "$kind" = main ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
      [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then   # library with resources -> needs an R
        local p; p=$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/.*="\(.*\)"/\1/')
        [ -n "$p" ] && PKGS+=("$p")
      fi
      # plus every R class the library bytecode references (e.g. com/foo/R$id)
      if [ -f "$d/classes.jar" ]; then
        while read -r p; do PKGS+=("$p"); done < <(unzip -p "$d/classes.jar" '*.class' 2>/dev/null \
          | grep -a -o -E '[A-Za-z0-9_/]+/R\$[a-z]+' | sed 's#/R\$.*##; s#/#.#g' | grep -v '^android$' | sort -u)
      fi
    fi
  done
}
unpack_list "$T/aar-main.txt" main "$T/classes"
unpack_list "$T/aar-test.txt" test "$T/test-classes"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"

# aapt(1) fix-ups of AGP-produced AAR values: <id name=x/> shorthand, format= on android: attr refs
find "$T/aars/main" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
# aapt(1) cannot forward-reference ids inside one layout: turn "@id/x" into "@+id/x" outside values
find "$T/aars/main" -path '*/res/*.xml' ! -path '*/res/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

EXTRA_PKGS=$( (printf '%s\n' "${PKGS[@]}"; tr ':' '\n' <<<"$EXTRA") | grep -v -x -e '' -e "$APP_PKG" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$T/merged-assets" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.apk" \
  --extra-packages "$EXTRA_PKGS"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$APP_PKG
PROPS
echo "[android-prep] $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs, R for $APP_PKG:$EXTRA_PKGS" > "$T/android-prep.log"
