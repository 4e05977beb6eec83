#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# to $AARS_DIR/*.aar. It
#   - unpacks each AAR into $AARS_DIR/<name>/ and its classes.jar (and libs/*.jar) into $CLASSES_DIR
#     (target/classes: on the class path of kotlinc, javac and surefire),
# and builds the app's resource APK with Debian's aapt2 (apt-get install aapt android-framework-res):
#   - compiles src/main/res and the res/ of every unpacked AAR (target/aars/*/res),
#   - links them against Debian's framework-res.apk into $OUT_DIR/resources.ap_,
#     giving every app resource the id of the committed R.java (two links: the first one only
#     to learn the real resource names, the second with --stable-ids),
#   - writes the R classes of the AARs' packages into $GEN_DIR (the app's own R stays the
#     committed one; aapt2's copy is only compared with it: any difference fails the build).
# All paths come from the environment.
set -euo pipefail

: "${BASEDIR:?}" "${AARS_DIR:?}" "${OUT_DIR:?}" "${GEN_DIR:?}" "${APP_PACKAGE:?}" "${CLASSES_DIR:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
ANDROID_ALL_JAR=${ANDROID_ALL_JAR:?the android-all jar (compile-time android.R)}
FRAMEWORK_DIR=${FRAMEWORK_DIR:-$(dirname "$OUT_DIR")/android-framework}
AAPT2=${AAPT2:-aapt2}
RES=$BASEDIR/src/main/res
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
# the assets go into the APK, where Robolectric's asset manager reads them
ASSETS=$BASEDIR/src/main/assets
assets=()
[ -d "$ASSETS" ] && assets=("$ASSETS")
R_JAVA=$BASEDIR/src/main/java/${APP_PACKAGE//.//}/R.java
JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java

if ! command -v "$AAPT2" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs $AAPT2 and $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# unzip FILE DIR (unzip if the machine has it, else the JDK's jar)
extract() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1")
  fi
}

# 0. unpack the AARs (again only when the .aar is newer than its folder's stamp)
mkdir -p "$CLASSES_DIR"
for aar in "$AARS_DIR"/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ] || [ ! -f "$CLASSES_DIR/.aar-${dir##*/}" ]; then
    rm -rf "$dir"
    extract "$aar" "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && extract "$jar" "$CLASSES_DIR"
    done
    rm -f "$CLASSES_DIR/META-INF/MANIFEST.MF"
    touch "$dir/.unpacked" "$CLASSES_DIR/.aar-${dir##*/}"
  fi
done

# Up to date? (nothing newer than the last APK, and the generated R classes still there)
APK=$OUT_DIR/resources.ap_
if [ -f "$APK" ] && [ -d "$GEN_DIR" ] &&
   [ -z "$(find "$RES" "$MANIFEST" "$R_JAVA" "$AARS_DIR" "$0" "${assets[@]}" -newer "$APK" -print -quit)" ]; then
  echo "android-res.sh: $APK is up to date"
  exit 0
fi

rm -rf "$OUT_DIR" "$GEN_DIR"
mkdir -p "$OUT_DIR/compiled" "$OUT_DIR/java" "$GEN_DIR"

# Debian's framework-res.apk is API 29; AARs use newer framework resources (androidx.core 1.9:
# android:attr/lStar), and aapt2 10 can't read android-all's API 35 resources.arsc. So link also
# against a small package "android" (0x01) declaring what android-all's android.R has beyond API 29.
SUPPLEMENT=$FRAMEWORK_DIR/framework-supplement.apk
if [ ! -f "$SUPPLEMENT" ] || [ "$ANDROID_ALL_JAR" -nt "$SUPPLEMENT" ] || [ "$FRAMEWORK_RES" -nt "$SUPPLEMENT" ]; then
  rm -rf "$FRAMEWORK_DIR"
  mkdir -p "$FRAMEWORK_DIR"
  "$AAPT2" dump resources "$FRAMEWORK_RES" > "$FRAMEWORK_DIR/framework-res.dump.txt"
  "$JAVA" "$BASEDIR/scripts/FrameworkSupplement.java" "$ANDROID_ALL_JAR" "$FRAMEWORK_DIR/framework-res.dump.txt" "$FRAMEWORK_DIR"
  "$AAPT2" compile --dir "$FRAMEWORK_DIR/res" -o "$FRAMEWORK_DIR/res.zip"
  # -x: package id 0x01 (--package-id refuses 0x01)
  "$AAPT2" link -x --manifest "$FRAMEWORK_DIR/AndroidManifest.xml" --stable-ids "$FRAMEWORK_DIR/stable-ids.txt" \
    --auto-add-overlay -R "$FRAMEWORK_DIR/res.zip" -o "$SUPPLEMENT"
fi

# 1. compile: one zip of .flat files per AAR, and one for the app
overlays=()
packages=()
for aar in "$AARS_DIR"/*.aar; do
  [ -e "$aar" ] || continue
  d=${aar%.aar}
  name=${d##*/}
  pkg=""
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$OUT_DIR/compiled/$name.zip"
    overlays+=(-R "$OUT_DIR/compiled/$name.zip")
  fi
  # an R class for every AAR that uses resources (its R.txt is not empty)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then
    packages+=("$pkg")
  fi
done
"$AAPT2" compile --dir "$RES" -o "$OUT_DIR/compiled/app.zip"
# the app's resources last: on a clash, the last overlay wins
overlays+=(-R "$OUT_DIR/compiled/app.zip")

link() {
  "$AAPT2" link -I "$FRAMEWORK_RES" -I "$SUPPLEMENT" --manifest "$MANIFEST" --auto-add-overlay "$@" "${overlays[@]}"
}

# 2. first link: only to learn every resource's real name (style/AppTheme.Title for R.style.AppTheme_Title)
link -o "$OUT_DIR/pass1.ap_" --emit-ids "$OUT_DIR/pass1-ids.txt"
"$JAVA" "$BASEDIR/scripts/RIds.java" stable-ids "$R_JAVA" "$APP_PACKAGE" "$OUT_DIR/pass1-ids.txt" "$OUT_DIR/stable-ids.txt"

# 3. the real link, with the committed ids
extra=$(IFS=:; echo "${packages[*]}")
link -o "$APK" --stable-ids "$OUT_DIR/stable-ids.txt" --emit-ids "$OUT_DIR/ids.txt" \
  --java "$OUT_DIR/java" ${extra:+--extra-packages "$extra"} ${assets:+-A "$ASSETS"}
rm -f "$OUT_DIR/pass1.ap_"

# 4. the app's R: compare; the AARs' R classes: to generated-sources
APP_DIR=${APP_PACKAGE//.//}
"$JAVA" "$BASEDIR/scripts/RIds.java" verify "$R_JAVA" "$OUT_DIR/java/$APP_DIR/R.java"
mv "$OUT_DIR/java/$APP_DIR/R.java" "$OUT_DIR/app-R.java.txt"
cp -r "$OUT_DIR/java/." "$GEN_DIR/"
echo "android-res.sh: $APK, R classes for ${#packages[@]} library packages"
