#!/usr/bin/env bash
# Unzips the AARs, rewrites what Debian's aapt v1 rejects in their res, and runs aapt:
# R.java for the app's packages and the libraries (one set of ids), and target/app.ap_ for Robolectric.
set -euo pipefail
base=$1; target=$2; extra=${3:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "ERROR: '$tool' not found: apt-get install -y aapt android-framework-res unzip (.ci/run does it)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "ERROR: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
for kind in aar test-aar; do
  for f in "$target/$kind-files"/*.aar; do
    [ -e "$f" ] || continue
    d="$target/${kind}s/$(basename "$f" .aar)"
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then   # AARs are made for aapt2: rewrite what aapt v1 rejects
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
done
inputs=("$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aars")   # skip when up to date
[ -d "$base/src/main/assets" ] && inputs+=("$base/src/main/assets")
if [ -f "$target/app.ap_" ] && [ -z "$(find "${inputs[@]}" -newer "$target/app.ap_" -print -quit)" ]; then exit 0; fi
args=(-S "$base/src/main/res")            # first -S wins; the libraries are overlays
pkgs=$extra
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] || continue
  args+=(-S "$aar/res")
  pkgs=${pkgs:+$pkgs:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
done
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${args[@]}" \
  --extra-packages "$pkgs" -J "$target/generated-sources/r" -F "$target/app.ap_"
