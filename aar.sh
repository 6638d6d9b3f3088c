#!/bin/sh
# Called by Maven (generate-sources) after dependency:copy-dependencies put every *.aar into target/aar.
# 1) explode each AAR, 2) put its classes.jar (+ libs/*.jar) into target/classes so javac/kotlinc/surefire
# see them, 3) run aapt v1 once over app res + all AAR res -> R.java (app + library packages) + resources APK.
set -eu
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/classes $T/generated-sources/r
RES=""; PKGS=""; TOP=$(pwd)
x() {  # x <zip> <dir>: unzip if installed, else the JDK's (slower) jar tool
  if command -v unzip >/dev/null 2>&1; then unzip -q -o "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$TOP/$1"); fi
}
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  x "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then x "$j" $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    rm -rf "$d"/res/*-v3[0-9]   # API 30+ variants need attrs/colors missing from the API 29 framework-res.apk
    # aapt2-era AAR syntax that aapt v1 rejects: <id name=..>, format= on redeclared android: attrs,
    # and forward @id/ references in layouts
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' \
      -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    RES="$RES -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
ASSETS=""; if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res $RES $ASSETS \
    --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F $T/resources.apk > $T/aapt.log 2>&1; then
  cat $T/aapt.log >&2; exit 1
fi
# strip aapt's javadoc (~80% of each R.java): much faster kotlinc/javac
for r in $(find $T/generated-sources/r -name R.java); do
  awk '/^[ \t]*\/\*/{c=1} !c{print} c&&/\*\//{c=0}' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
done
