#!/usr/bin/env bash
# Makes R (app and libraries) and the resource apk with Debian's aapt; puts the AARs' classes on the class path.
# Run by Maven at generate-sources, from the project root; $1 is the framework-res.apk to link against.
set -euo pipefail
fw="$1"; t="${2:-target}"; aars="$t/aar"; ex="$t/aar-x"
mkdir -p "$ex" "$t/classes" "$t/generated-sources/r"
res_args=(); pkgs=()
for a in "$aars"/*.aar; do
  n=$(basename "$a" .aar); d="$ex/$n"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -d "$d/res/values" ] && sed -i 's/<id name=/<item type="id" name=/g' "$d"/res/values/*.xml
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$fw" ${extra:+--extra-packages "$extra"} \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
