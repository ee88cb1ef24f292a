#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (no Gradle, no Android SDK):
#   1. explode the AARs that maven-dependency-plugin copied to <build>/aar/{main,test}
#   2. put their classes.jar (and libs/*.jar) on the class path by unzipping them into
#      <build>/classes (main AARs) and <build>/test-classes (test-only AARs, e.g. androidx.test:monitor)
#   3. run Debian's aapt (v1) on src/main/res + every AAR's res/ to produce
#        <build>/generated-sources/r/      R.java of the app package (for Kotlin and Java)
#        <build>/generated-sources/r-libs/ R.java of each library package whose classes use its R
#        <build>/app-resources.apk         binary manifest + resources.arsc + res/ for Robolectric
# Usage: prepare-android.sh <project basedir> <project build directory>
set -euo pipefail

BASE=${1:?basedir}
OUT=${2:?build dir}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets

if ! command -v "$AAPT" >/dev/null; then
  echo "prepare-android: '$AAPT' not found; run: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi
if [ ! -f "$FRAMEWORK_RES" ]; then
  echo "prepare-android: $FRAMEWORK_RES missing; run: apt-get install -y android-framework-res" >&2
  exit 1
fi

X=$OUT/aar-exploded
GEN_ALL=$OUT/generated-sources/r-all
GEN_APP=$OUT/generated-sources/r
GEN_LIBS=$OUT/generated-sources/r-libs
rm -rf "$X" "$GEN_ALL" "$GEN_APP" "$GEN_LIBS"
mkdir -p "$X" "$GEN_ALL" "$GEN_APP" "$GEN_LIBS" "$OUT/classes" "$OUT/test-classes"

# unzip exits 11 when one of the listed members is absent: that is fine here
unz() { unzip -qq -o "$@" 2>/dev/null || [ $? -eq 11 ]; }

explode() { # explode <main|test> <class output dir>
  local scope=$1 dest=$2 aar name dir jar
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$X/$scope/$name
    mkdir -p "$dir"
    unz "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml'
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unz "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF'; fi
    done
  done
}
explode main "$OUT/classes"
explode test "$OUT/test-classes"
# ARouter is built against the support library; Jetifier would move it to androidx in an app
[ -d "$OUT/classes/com/alibaba/android/arouter" ] && python3 "$BASE/src/build/jetify.py" "$OUT/classes/com/alibaba/android/arouter"

# aapt v1 does not know the short form <id name="x"/> that aapt2-era AARs use
find "$X/main" -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
# nor a layout that names an id before the view that declares it (material)
find "$X/main" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
# nor a <dimen> given as a fraction (material's 30%)
find "$X/main" -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
# nor a new format for a framework attribute (constraintlayout's android:translationX)
find "$X/main" -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
# nor <macro> (material): put each macro's value where @macro/name stands, then drop the macros
for dir in "$X"/main/*/res; do
  grep -rqs '<macro ' "$dir" || continue
  perl -e '
    my $dir = shift; my %m; my @files = split /\n/, `find "$dir" -name "*.xml"`;
    for my $f (@files) { open my $h, "<", $f; local $/; my $t = <$h>;
      while ($t =~ m#<macro name="([^"]+)">([^<]*)</macro>#g) { $m{$1} = $2 } }
    for my $f (@files) { open my $h, "<", $f; local $/; my $t = <$h>; my $o = $t;
      $t =~ s#\s*<macro name="[^"]+">[^<]*</macro>##g;
      for (1..3) { $t =~ s#\@macro/([A-Za-z0-9_]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge }
      if ($t ne $o) { open my $w, ">", $f; print $w $t } }' "$dir"
done

# The R classes the library bytecode refers to (e.g. androidx/appcompat/R$styleable)
R_PKGS=$(
  for jar in "$X"/main/*/classes.jar; do unzip -p "$jar" '*.class' 2>/dev/null || true; done |
    LC_ALL=C grep -a -o '[A-Za-z0-9_/]*/R\$[a-z]*' | sed -E 's#/R\$[a-z]*$##' |
    grep -v '^android$' | sort -u | tr / . | paste -sd: -
)
# Glide comes as a jar: its view targets tag the view with its R.id (res/values/h66.xml holds the id)
R_PKGS="$R_PKGS${R_PKGS:+:}com.bumptech.glide"

LIB_RES=()
for dir in "$X"/main/*/; do
  [ -d "$dir/res" ] && LIB_RES+=(-S "$dir/res")
done

# framework attributes newer than Debian's API 29 framework-res.apk (see framework-extra/)
"$AAPT" package -f -x -M "$BASE/src/build/framework-extra/AndroidManifest.xml" \
  -S "$BASE/src/build/framework-extra/res" -F "$OUT/framework-extra.apk"

ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${LIB_RES[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -I "$OUT/framework-extra.apk" \
  -J "$GEN_ALL" ${R_PKGS:+--extra-packages "$R_PKGS"} \
  -F "$OUT/app-resources.apk" 2> >(grep -v 'ResTable_typeSpec entry count inconsistent\|is beyond type entryCount' >&2)

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_DIR=${APP_PKG//.//}
mkdir -p "$GEN_APP/$APP_DIR"
mv "$GEN_ALL/$APP_DIR/R.java" "$GEN_APP/$APP_DIR/R.java"
(cd "$GEN_ALL" && find . -name R.java -exec cp --parents {} "$GEN_LIBS" \;)
rm -rf "$GEN_ALL"
echo "prepare-android: $(ls "$X/main" | wc -l) main AARs, $(ls "$X/test" 2>/dev/null | wc -l) test AARs;" \
  "R for $APP_PKG and ${R_PKGS//:/ }; $(du -h "$OUT/app-resources.apk" | cut -f1) app-resources.apk"
