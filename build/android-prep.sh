#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# the AAR files to target/aar/main (compile/runtime scope) and target/aar/test (test scope).
#   $1 basedir  $2 build dir (target)  $3 aapt executable  $4 framework-res.apk
set -euo pipefail
BASE=$1; T=$2; AAPT=${3:-aapt}; FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

unpack() { # $1 aar file, $2 dest dir   (jar from the JDK, no unzip needed)
  rm -rf "$2"; mkdir -p "$2"; (cd "$2" && jar xf "$1")
}
extract_classes() { # $1 unpacked aar dir, $2 class dir
  mkdir -p "$2"
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$2" && jar xf "$j" && rm -rf META-INF)
  done
}

# --- main AARs: classes into target/classes (javac and surefire both see the output dir) ---
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for aar in "$T"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/main-unpacked/$name"
  unpack "$aar" "$dir"
  extract_classes "$dir" "$T/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# --- test-only AARs (androidx.test:monitor, espresso-idling-resource, brought by Robolectric):
#     classes into target/test-classes (test compile and surefire class path) ---
for aar in "$T"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  [ -f "$T/aar/main/$name.aar" ] && continue   # already in target/classes
  dir="$T/aar/test-unpacked/$name"
  unpack "$aar" "$dir"
  extract_classes "$dir" "$T/test-classes"
done

# --- aapt: R.java for the app and every library package, and the binary resources ---
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN" "$T/android-assets"
[ -d "$BASE/src/main/assets" ] && ASSETS="$BASE/src/main/assets" || ASSETS="$T/android-assets"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$T/resources.ap_"

# --- Robolectric binary-resources config (read from the test class path) ---
CFG="$T/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=com.taldatec.mars24
EOF
echo "android-prep: $(ls "$T"/aar/main/*.aar | wc -l) AARs, R.java for $(find "$GEN" -name R.java | wc -l) packages, $T/resources.ap_"
