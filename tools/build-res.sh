#!/usr/bin/env bash
# Android resource step for a Gradle-less Maven build (called by exec-maven-plugin
# in generate-sources, after maven-dependency-plugin copied the AARs).
#   build-res.sh <basedir> <buildDir> [framework-res.apk]
# 1. unzips the AARs that maven-dependency-plugin copied to target/aar-files/{main,test},
#    copies classes.jar (+ libs/*.jar) of each into target/classes
#    (test-scope AARs into target/test-classes)
# 2. writes public.xml pinning the id of the committed R classes (PINNED_R) for every
#    resource that the app's or the libraries' res defines
#    (aapt v1 needs attr at type 01: pinned there, moved to the committed type by step 4)
# 3. runs aapt v1 -> target/android/resources.ap_ + R.txt (AAR res made v1-compatible first)
# 4. swaps the attr type id back (tools/ResTypeSwap.java) in resources.ap_ and R.txt
# 5. checks that every pinned id came out exactly
# 6. writes R.java of each AAR package from its R.txt (tools/gen-r.pl), not the pinned ones
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
# committed R classes whose ids must be kept (path relative to src/main/java)
PINNED_R=${PINNED_R:-"com/pelsaro/R.java androidx/cardview/R.java"}
GEN=$OUT/generated-sources/r
AOUT=$OUT/android
MIN_SDK=${MIN_SDK:-24}
TARGET_SDK=${TARGET_SDK:-34}

rm -rf "$GEN" "$AOUT"
mkdir -p "$GEN" "$AOUT/pinned-res/values" "$AOUT/aapt-r" "$OUT/classes" "$OUT/test-classes"
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")

# ---- 1. AAR classes + collect res dirs / packages -------------------------------------
extract_jars() { # $1 = unpacked aar dir, $2 = destination
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  return 0
}
# unpack target/aar-files/{main,test}/*.aar (copied there by maven-dependency-plugin);
# redo all when any AAR changed, then make the res aapt-v1 compatible
STAMP=$OUT/aars/.stamp
SIG=$(cd "$OUT/aar-files" 2>/dev/null && find . -name '*.aar' -printf '%p %s\n' | sort | md5sum)
if [ ! -f "$STAMP" ] || [ "$(cat "$STAMP")" != "$SIG" ]; then
  rm -rf "$OUT/aars"
  for scope in main test; do
    for f in "$OUT/aar-files/$scope"/*.aar; do
      [ -f "$f" ] || continue
      d="$OUT/aars/$scope/$(basename "$f" .aar)"
      mkdir -p "$d"; unzip -qo "$f" -d "$d"
    done
  done
  perl "$BASE/tools/aapt1-compat.pl" "$OUT"/aars/main/*/res
  echo "$SIG" > "$STAMP"
fi
RES_ARGS=()
for d in "$OUT"/aars/main/*/; do
  [ -d "$d" ] || continue
  extract_jars "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "${d%/}/res"); fi
done
for d in "$OUT"/aars/test/*/; do
  [ -d "$d" ] && extract_jars "$d" "$OUT/test-classes"
done

# ---- 2. public.xml from the committed R classes -----------------------------------------
# prints "type name 0xid" for every int field, and "attr name 0xid" for every app-package
# attr that only appears inside a committed styleable array.
rfields() {
  awk '
    match($0, /public static final class [A-Za-z_]+/) { split(substr($0, RSTART, RLENGTH), w, " "); cls = w[5]; next }
    cls != "styleable" && match($0, /public static final int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+/) {
      s = substr($0, RSTART, RLENGTH); sub(/public static final int /, "", s); split(s, kv, "=")
      gsub(/ /, "", kv[1]); gsub(/ /, "", kv[2]); print cls, kv[1], tolower(kv[2]); next }
    cls == "styleable" && match($0, /public static final int\[\] [A-Za-z0-9_]+/) {
      s = substr($0, RSTART, RLENGTH); sub(/.* /, "", s); arr = s; n = 0; inarr = 1; next }
    inarr { line = $0; while (match(line, /0x[0-9a-fA-F]+/)) { vals[arr, n++] = tolower(substr(line, RSTART, RLENGTH)); line = substr(line, RSTART + RLENGTH) }
            if ($0 ~ /}/) { inarr = 0; names[arr] = 1 } next }
    cls == "styleable" && match($0, /public static final int [A-Za-z0-9_]+ *= *[0-9]+;/) {
      s = substr($0, RSTART, RLENGTH); sub(/public static final int /, "", s); sub(/;/, "", s); split(s, kv, "=")
      gsub(/ /, "", kv[1]); gsub(/ /, "", kv[2]); idx[kv[1]] = kv[2] + 0 }
    END {
      for (f in idx) { best = ""
        for (a in names) if (index(f, a "_") == 1 && length(a) > length(best)) best = a
        if (best == "") continue
        attr = substr(f, length(best) + 2); v = vals[best, idx[f]]
        if (attr ~ /^android_/ || v !~ /^0x7f/) continue
        print "attr", attr, v }
    }' "$@"
}
# only what this build defines is pinned: a first aapt pass (no pins) lists it; committed
# R names that no res here defines (resources no job uses) are left out
mkdir -p "$AOUT/defined"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -S "$APP_RES" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$AOUT/defined" --output-text-symbols "$AOUT/defined"
PINS=$AOUT/pinned-ids.txt
for r in $PINNED_R; do rfields "$BASE/src/main/java/$r"; done | sort -u |
  awk 'NR == FNR { if ($1 == "int") d[$2 " " $3] = 1; next } ($1 " " $2) in d' "$AOUT/defined/R.txt" - > "$PINS"
# one name must have one id, and one id one name
dups=$( (awk '{print $1" "$2}' "$PINS" | uniq -d; awk '{print $3}' "$PINS" | sort | uniq -d) || true)
[ -z "$dups" ] || { echo "build-res.sh: conflicting pinned ids: $dups" >&2; exit 1; }
# committed type id of attr (aapt2 numbers types alphabetically: usually 04)
ATTR_T=$(awk '$1 == "attr" { print substr($3, 5, 2); exit }' "$PINS"); ATTR_T=${ATTR_T:-01}
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<!-- generated by tools/build-res.sh from the committed R classes -->'
  echo '<resources>'
  # R field names turn "." into "_": style names are the only ones with dots here.
  # aapt v1 insists on attr being type 0x01 ("First type is not attr!"): pin attrs at type
  # 01 and whatever the committed R has at 01 at the committed attr type; swapped back below.
  awk -v A="$ATTR_T" '{ n = $2; if ($1 == "style") gsub(/_/, ".", n); id = $3; t = substr(id, 5, 2)
    if ($1 == "attr") id = substr(id, 1, 4) "01" substr(id, 7); else if (t == "01") id = substr(id, 1, 4) A substr(id, 7)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, n, id }' "$PINS"
  echo '</resources>'
} > "$AOUT/pinned-res/values/public.xml"
# aapt v1 checks <public> before it compiles layouts, so @+id/... ids count as "not defined"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk '$1 == "id" { printf "  <item type=\"id\" name=\"%s\"/>\n", $2 }' "$PINS"
  echo '</resources>'
} > "$AOUT/pinned-res/values/ids.xml"

# ---- 3. aapt ----------------------------------------------------------------------------
# -S order = precedence (first wins): pinned ids, app res, then library res (overlays)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$MANIFEST" -S "$AOUT/pinned-res" -S "$APP_RES" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$AOUT/aapt-r" --output-text-symbols "$AOUT" -F "$AOUT/resources-aapt.ap_"
cp "$MANIFEST" "$AOUT/AndroidManifest.xml"

# ---- 4. move attr to its committed type id ----------------------------------------------
if [ "$ATTR_T" != "01" ]; then
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" "$BASE/tools/ResTypeSwap.java" \
    "$AOUT/resources-aapt.ap_" "$AOUT/resources.ap_" 01 "$ATTR_T"
  perl -pi -e 's/0x7f(01|'"$ATTR_T"')([0-9a-f]{4})/"0x7f" . ($1 eq "01" ? "'"$ATTR_T"'" : "01") . $2/ge' "$AOUT/R.txt"
else
  mv "$AOUT/resources-aapt.ap_" "$AOUT/resources.ap_"
fi

# ---- 5. verify the pinned ids (R.txt lines: "int <type> <name> 0x7f......") -------------
awk 'NR == FNR { if ($1 == "int") got[$2 " " $3] = $4; next }
     { k = $1 " " $2; if (!(k in got)) { print "missing " k; bad = 1 } else if (got[k] != $3) { print "id mismatch " k ": committed " $3 ", built " got[k]; bad = 1 } }
     END { exit bad }' "$AOUT/R.txt" "$PINS" || { echo "build-res.sh: pinned ids not honoured" >&2; exit 1; }

# ---- 6. R classes of the libraries (the committed ones are left out) --------------------
SKIP=$(for r in $PINNED_R; do dirname "$r"; done | tr / . | paste -sd: -)
perl "$BASE/tools/gen-r.pl" "$AOUT/R.txt" "$GEN" "$SKIP" "$OUT"/aars/main/*/
echo "build-res.sh: $(wc -l < "$PINS") pinned ids verified, $((${#RES_ARGS[@]} / 2)) library res dirs"
