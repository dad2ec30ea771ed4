#!/usr/bin/env bash
# Links the app's resources with Debian's aapt2 against framework-res.apk and the AARs' resources,
# writes the R classes (one per R package, same ids) and unpacks the AARs' classes into target/classes.
# Usage: tools/android-res.sh EXTRA_PACKAGES (colon separated). Env: ANDROID_FRAMEWORK_RES.
set -euo pipefail
extra="$1"
fw="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
t=target
gen=$t/generated-sources/aapt
stamp=$t/android-res.stamp
sum=$( { cat $t/aar.path; echo "$extra"; sha1sum "$fw"; find src/main/res src/main/AndroidManifest.xml $(ls -d src/main/assets 2>/dev/null) tools -type f | sort | xargs sha1sum; } | sha1sum | cut -d' ' -f1)
if [ -f $t/resources.ap_ ] && [ -f $stamp ] && [ "$(cat $stamp)" = "$sum" ] && [ -d $t/classes ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf $t/aar $gen $t/res-flat; mkdir -p $t/aar $gen $t/res-flat $t/classes
pkgs=()
flats=()
n=0
IFS=':' read -ra aars <<< "$(cat $t/aar.path)"
for aar in "${aars[@]}"; do
  [ -f "$aar" ] || continue
  n=$((n+1)); d=$t/aar/$(printf %03d $n)-$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $t/classes -x 'META-INF/*'; done
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$d.flat.zip"
    flats=("$d.flat.zip" "${flats[@]}")
  fi
done
# ARouter still names android.support classes: map them to AndroidX.
java -cp "$t/jetify/*" tools/Jetify.java $t/classes
aapt2 compile --dir src/main/res -o $t/res-flat/app.flat.zip
rargs=()
for f in "${flats[@]}"; do rargs+=(-R "$f"); done
allpkgs="$extra"
for p in "${pkgs[@]}"; do allpkgs="$allpkgs:$p"; done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o $t/resources.ap_ -I "$fw" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${rargs[@]}" -R $t/res-flat/app.flat.zip "${assets[@]}" --java $gen --extra-packages "$allpkgs" --no-version-vectors
echo "$sum" > $stamp
echo "android-res: linked $n AARs, R for $(echo "$allpkgs" | tr ':' '\n' | wc -l) packages"
