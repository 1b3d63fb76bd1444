#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the AARs' classes on the class path, links the app's
# resources with theirs through Debian's aapt, writes R for the app and for each library package, and the
# settings file that Robolectric reads.
set -euo pipefail
T=target; A=$T/aar; G=$T/generated-sources/r
rm -rf "$A" "$G"; mkdir -p "$A" "$G" $T/classes $T/r $T/test-classes/com/android/tools
main=$(tr ':' ' ' < $T/aars-main.txt)
unpack() { # aar, classes dir
  local d=$A/$(basename "$1" .aar)
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}
for aar in $(tr ':' '\n' < $T/aars-test.txt | grep -vxF -f <(tr ':' '\n' < $T/aars-main.txt)); do
  unpack "$aar" $T/test-classes   # Robolectric's own AARs
done
res=()
for aar in $main; do
  unpack "$aar" $T/classes
  d=$A/$(basename "$aar" .aar)
  [ -d "$d/res" ] || continue
  # aapt v1 reads none of these aapt2-era forms: rewrite them in the unpacked copies
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[a-z]*" name="android:#<attr name="android:#g' {} +
  find "$d/res" \( -path '*/layout*' -o -path '*/drawable*' \) -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets --output-text-symbols $T/r -J "$G" -F $T/resources.ap_
# R of each library package: the symbols of its R.txt, valued as the app's R.txt has them
for d in "$A"/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  mkdir -p "$G/${pkg//.//}"
  awk -v pkg="$pkg" '
    { v = $4; for (i = 5; i <= NF; i++) v = v " " $i }
    NR == FNR { val[$2 " " $3] = v; next }
    ($2 " " $3) in val { body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in body) print "  public static final class " t " {\n" body[t] "  }"
          print "}" }' $T/r/R.txt "$d/R.txt" > "$G/${pkg//.//}/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=islam.namazenabavi\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
