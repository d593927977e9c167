#!/usr/bin/env bash
# Compile res/ with Debian's aapt (v1) against framework-res.apk (API 29), merging the res/ of
# every unpacked AAR (target/aar/*), pinning the app's ids to the hand-kept R.java.
# Outputs: target/app.ap_ (resources.arsc + compiled xml), target/generated-sources/r/**/R.java
# for every library package, target/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
APP_PKG=${APP_PKG:-jp.co.galrezo.tobupointapp}
APP_R=${APP_R:-$BASE/src/main/java/${APP_PKG//.//}/R.java}
MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=29   # highest API level framework-res.apk knows

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/app-res" "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/r-app"
mkdir -p "$T/app-res" "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/r-app" "$T/classes" "$T/test-classes"

# 0. unpack the AARs that maven-dependency-plugin copied; their classes go where javac,
#    kotlinc and surefire look anyway (target/classes, target/test-classes)
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o "$f" -d "$T/aar/$n" -x 'jni/*' 'assets/*' 'lint.jar' 'proguard.txt' 2>/dev/null || unzip -q -o "$f" -d "$T/aar/$n"
  for j in "$T/aar/$n/classes.jar" "$T"/aar/$n/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
  done
done
for f in "$T"/aar-test-files/*.aar; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .aar); mkdir -p "$T/aar-test/$n"
  unzip -q -o "$f" classes.jar -d "$T/aar-test/$n"
  unzip -q -o "$T/aar-test/$n/classes.jar" -d "$T/test-classes" -x 'META-INF/*'
done

# 1. the app's res + values/public.xml generated from the hand-kept R.java
cp -r "$BASE/src/main/res/." "$T/app-res/"
mkdir -p "$T/app-res/values"
python3 "$BASE/scripts/r2public.py" "$APP_R" "$T/app-res" "$BASE/src/main/java/com/lv/imanara/issuereport/R.java" > "$T/app-res/values/public.xml"

# 2. library res: copy, dropping what aapt1 + API 29 cannot compile
#    (-vNN dirs above 29, and android: attrs newer than API 29 such as android:lStar)
RES_ARGS=(-S "$T/app-res")
PKGS=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  mkdir -p "$T/aar-res/$n"
  for q in "$d"/res/*/; do
    qn=$(basename "$q")
    v=$(echo "$qn" | grep -oE -- '-v[0-9]+' | tr -dc '0-9' || true)
    if [ -n "$v" ] && [ "$v" -gt $MAX_API ]; then continue; fi
    cp -r "$q" "$T/aar-res/$n/$qn"
  done
  RES_ARGS+=(-S "$T/aar-res/$n")
done
# aapt2-only syntax (<id>, <macro>, duplicate styleable attrs) and API 31 android:lStar -> aapt1 form
python3 "$BASE/scripts/aapt1-filter.py" "$T/aar-res"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
# assets: src/main/assets, with the HTML screens of assets/html/ also as assets/html.zip
# (MAApplication unpacks it to files/html on first boot)
rm -rf "$T/merged-assets"; mkdir -p "$T/merged-assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"
(cd "$BASE/src/main/assets/html" && zip -q -r -X "$T/merged-assets/html.zip" .)
ASSETS=(-A "$T/merged-assets")

# 3. aapt: R.java for the app (to check) and for each library package, and the resource APK
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$T/r-app" --extra-packages "$EXTRA" --non-constant-id \
  -F "$T/app.ap_"

# 4. library R classes compile with the app; the app's own R stays the hand-kept one
mv "$T/r-app"/* "$T/generated-sources/r/"
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 python3 "$BASE/scripts/fix-r.py" "$T/aar-res/removed-attrs.txt"
GEN_APP_R="$T/generated-sources/r/${APP_PKG//.//}/R.java"
mv "$GEN_APP_R" "$T/R.generated.java"
python3 "$BASE/scripts/r2public.py" --check "$APP_R" "$T/R.generated.java"
python3 "$BASE/scripts/r2public.py" --merge "$APP_R" "$T/R.generated.java" > "$GEN_APP_R"
# compile a copy of src/main/java without the hand-kept R.java (pom: <sourceDirectory>target/src-main)
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cp -r "$BASE/src/main/java/." "$T/src-main/"
rm -f "$T/src-main/${APP_PKG//.//}/R.java"
# files of src/main/java not built yet: one path a line (relative to src/main/java) in not-built.txt
if [ -f "$BASE/not-built.txt" ]; then
  { grep -v '^\s*\(#\|$\)' "$BASE/not-built.txt" || true; } | while read -r f; do rm -f "$T/src-main/$f"; done
fi

# 5. where Robolectric finds them
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$T/merged-assets
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(unzip -l "$T/app.ap_" | tail -1 | awk '{print $2}') files in app.ap_, R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
