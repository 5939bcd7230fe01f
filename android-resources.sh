#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar (their classes into
# target/classes), makes R for the app, the smartform library and every AAR package with aapt,
# the resource package Robolectric loads (target/resources.ap_), and BuildConfig with the server
# address given as $1.
set -euo pipefail
cd "$(dirname "$0")"
base_url="${1:-http://127.0.0.1:8001}"
framework=/usr/share/android-framework-res/framework-res.apk
gen=target/generated-sources/r
mkdir -p target/classes "$gen/com/quarevik"

res_dirs=(-S src/main/res)
packages=com.gartevex.smartform
for aar in target/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    [ -f "$dir/classes.jar" ] && (cd target/classes && jar xf "../../$dir/classes.jar")
  fi
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages="$packages:$package"
done
rm -rf target/classes/META-INF

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$gen" -F target/resources.ap_ "${res_dirs[@]}" --extra-packages "$packages"

cat > "$gen/com/quarevik/BuildConfig.java" <<JAVA
package com.quarevik;

/** Made by android-resources.sh at build time. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.quarevik";
    public static final String FLAVOR = "FASTNFURIOUS";
    /** The server address: the Maven property base.url. */
    public static final String BASE_URL = "$base_url";
}
JAVA
