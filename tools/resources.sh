#!/bin/sh
# Unpacks the AARs, puts their classes on the class path and makes R (and the resource apk
# that Robolectric loads) with aapt. Run by the pom: resources.sh BASEDIR BUILD_DIR
set -e
base=$1; build=$2
aar=$build/aar; gen=$build/generated-sources/r; classes=$build/classes
mkdir -p "$aar/x" "$gen" "$classes"
res=""; pkgs="com.galnovex.dms.cyx:com.galnovex.baselibrary:com.galnovex.cyximextendlib"
for f in "$aar"/*.aar; do
  d="$aar/x/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d "$classes" || [ $? = 11 ]; fi
    done
  fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" $res -I /usr/share/android-framework-res/framework-res.apk \
  -F "$build/resources.ap_" --extra-packages "$pkgs"
sed 's/public final class R {/public final class R2 {/' "$gen/com/galnovex/cyximextendlib/R.java" \
  > "$gen/com/galnovex/cyximextendlib/R2.java"
