#!/bin/sh
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpack the AARs that maven-dependency-plugin copied to $T/aar; merge their classes into $T/classes
#  2. make the AARs' resources digestible for Debian's aapt (aapt1)
#  3. build a small 'android' include that adds the framework resources newer than Debian's API-29 framework-res.apk
#  4. aapt: $T/resources.ap_ (resources + assets) + R.java of the app package; R classes of the AAR packages extend it
#  5. tell Robolectric where the resources are (com/android/tools/test_config.properties)
# Usage: sh android-res.sh <target dir> <android-all jar>
set -eu
T=$1; ALL=$2; FW=/usr/share/android-framework-res/framework-res.apk
M=src/main/AndroidManifest.xml; A=$T/aar; G=$T/generated-sources/r; S=$T/fw-extra
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $M | head -1)
C=$T/test-classes/com/android/tools/test_config.properties
command -v aapt >/dev/null && [ -f $FW ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }
# up to date? (nothing changed since the last run)
[ -f $C ] && [ -z "$(find $M src/main pom.xml $0 -newer $C | head -1)" ] && exit 0

# 1. AARs -> $A/<name>/, classes -> $T/classes
mkdir -p $T/classes
for f in $A/*.aar; do
  d=${f%.aar}; rm -rf "$d"   # (unzip exits 11 when an AAR lacks one of the names)
  unzip -qo "$f" AndroidManifest.xml classes.jar 'libs/*' 'res/*' 'assets/*' -d "$d" >/dev/null 2>&1 || [ $? = 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
done
rm -rf $T/classes/META-INF/MANIFEST.MF $T/classes/META-INF/versions $T/classes/module-info.class

# 2. aapt2-only syntax in AAR resources -> aapt1 syntax
find $A/*/res -path '*/values*/*.xml' -exec \
  sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' {} + > $T/macros.sed
find $A/*/res -name '*.xml' -exec sed -i -E -f $T/macros.sed \
  -e '/<macro /d' \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e 's#"@id/#"@+id/#g' {} +

# 3. public framework resources of android-all (API 35) that framework-res.apk (API 29) lacks,
#    e.g. attr/lStar and color/system_*: same ids, dummy values, built as package 0x01 'android'
mkdir -p $S/res/values
aapt dump resources $FW | sed -n 's#.*spec resource 0x[0-9a-f]* android:\([a-z]*/[^:]*\): flags=0x[4-7].*#\1#p' > $S/public-29
javap -constants -cp "$ALL" 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$style' \
    'android.R$string' 'android.R$id' 'android.R$integer' 'android.R$bool' 'android.R$drawable' \
  | awk 'NR == FNR { have[$0] = 1; next }
      /class android.R\$/ { t = $0; sub(/.*android.R\$/, "", t); sub(/ .*/, "", t) }
      /static final int .* = / { n = $5; v = $7; sub(/;/, "", v); if (have[t "/" n]) next
        if (t == "attr") print "<attr name=\"" n "\"/>"
        else if (t == "style") print "<style name=\"" n "\" parent=\"\"/>"
        else if (t == "id") print "<item type=\"id\" name=\"" n "\"/>"
        else print "<item type=\"" t "\" name=\"" n "\">" (t == "dimen" ? "0dp" : t == "string" ? "" : t == "bool" ? "false" : t == "integer" ? "0" : "#000") "</item>"
        printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v }' $S/public-29 - \
  | { echo '<resources>'; cat; echo '</resources>'; } > $S/res/values/values.xml
echo '<manifest package="android"/>' > $S/AndroidManifest.xml
aapt package -f -x -M $S/AndroidManifest.xml -S $S/res -F $S/android-extra.apk

# 4. resources: app res first (wins), then every AAR's res; the extra include must come before framework-res
rm -rf $G $T/resources.ap_; mkdir -p $G
RP=$P   # package of the full R; if the app's own R is hand-written, aapt writes the full one to $P.aapt
[ ! -f src/main/java/$(echo $P | tr . /)/R.java ] || RP=$P.aapt
RES=$(for d in $A/*/res; do printf ' -S %s' "$d"; done)
ASSETS=$(for d in src/main/assets $A/*/assets; do [ ! -d "$d" ] || printf ' -A %s' "$d"; done)
aapt package -f -m --auto-add-overlay -M $M -S src/main/res $RES $ASSETS -I $S/android-extra.apk -I $FW \
  --custom-package $RP -J $G -F $T/resources.ap_ 2>&1 | grep -v -e 'entry count' -e 'entryCount' >&2 || true
[ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }
BASE=$G/$(echo $RP | tr . /)/R.java
sed -i 's/public static final class /public static class /' $BASE
TYPES=$(sed -n 's/^ *public static class \([a-z_]*\) .*/\1/p' $BASE)
{ for m in $M $A/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1; done
  grep -rhoE '^import [a-z0-9_.]+\.R$' src/main/java | sed 's/^import //; s/\.R$//'; } | sort -u |
while read -r p; do
  [ "$p" = "$RP" ] && continue
  f=$G/$(echo $p | tr . /)/R.java; mkdir -p ${f%/R.java}
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static class $t extends $RP.R.$t {}"; done; echo "}"; } > $f
done
# hand-written R classes win over generated ones
(cd $G && find . -name R.java) | while read -r f; do [ ! -f src/main/java/$f ] || rm $G/$f; done

# 5. Robolectric reads this from the test class path
mkdir -p ${C%/*}
cat > $C <<EOF
android_merged_manifest=$PWD/$M
android_resource_apk=$T/resources.ap_
android_custom_package=$P
EOF
