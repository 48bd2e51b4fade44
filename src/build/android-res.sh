#!/usr/bin/env bash
# Android resource step of the Maven build (phase generate-sources).
#   android-res.sh <target dir> <app package>
# 1. Unzips each AAR that Maven copied to target/aar (target/aar-test for test scope) and puts its
#    classes.jar and libs/*.jar into target/lib-classes (target/lib-test-classes).
# 2. aapt2 compiles the AARs' res/ and src/main/res, and links them against the framework resource table
#    into target/resources.ap_, writing R.java for the app package and every library package.
# 3. javac compiles the R classes into target/lib-classes.
#    Steps 1-3 run only when the resources or libraries changed.
# 4. Copies target/lib-classes into target/classes and target/lib-test-classes into target/test-classes (the
#    build empties both first, so that no class of a file that left the build stays), so they are on every
#    classpath, and writes com/android/tools/test_config.properties, which Robolectric reads.
set -euo pipefail
target=$(cd "$1" && pwd)
pkg=$2
root=$(cd "$(dirname "$0")/../.." && pwd)
res_apk="$target/resources.ap_"
stamp="$target/android-res.stamp"

if [ ! -f "$stamp" ] || [ -n "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$root/src/main/assets" "$target/aar" "$target/aar-test" "$root/src/build" -newer "$stamp" 2>/dev/null | head -1)" ]; then
rm -rf "$target/lib-classes" "$target/lib-test-classes"

unpack() { # <aar dir> <classes dir> <unpack dir>
  local aars=$1 classes=$2 out=$3
  mkdir -p "$classes" "$out"
  for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    rm -rf "${out:?}/$name"; mkdir -p "$out/$name"
    unzip -q -o "$aar" -d "$out/$name"
    for jar in "$out/$name/classes.jar" "$out/$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
  done
  rm -f "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA "$classes/module-info.class"
}
unpack "$target/aar" "$target/lib-classes" "$target/aar-x"
unpack "$target/aar-test" "$target/lib-test-classes" "$target/aar-test-x"

# The framework table: android-all 13's resources.arsc (aapt2 10 can read it; Debian's framework-res.apk
# is API 29 and lacks android:attr/lStar, which androidx.core 1.7+ resources use).
fw="$target/framework-res.apk"
(cd "$target/fw" && rm -f "$fw" && zip -q -0 "$fw" resources.arsc AndroidManifest.xml)

rm -rf "$target/res-c" "$target/generated-sources/r" "$target/r-classes"
mkdir -p "$target/res-c" "$target/generated-sources/r" "$target/r-classes"
links=()
extra=()
for dir in "$target"/aar-x/*; do
  [ -d "$dir/res" ] || continue
  if [ -n "$(ls -A "$dir/res")" ]; then
    name=$(basename "$dir")
    aapt2 compile --dir "$dir/res" -o "$target/res-c/$name.zip"
    links+=(-R "$target/res-c/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
# R packages that the app's own code imports (besides the app package): listed in src/build/r-packages.txt
if [ -f "$root/src/build/r-packages.txt" ]; then
  while read -r p; do [ -n "$p" ] && [ "${p:0:1}" != "#" ] && extra+=("$p"); done < "$root/src/build/r-packages.txt"
fi
if [ -d "$root/src/main/res" ]; then
  aapt2 compile --dir "$root/src/main/res" -o "$target/res-c/app.zip"
  links+=(-R "$target/res-c/app.zip")
fi
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt2 link --auto-add-overlay --no-version-vectors -I "$fw" --manifest "$root/src/main/AndroidManifest.xml" \
  "${links[@]}" "${assets[@]}" --java "$target/generated-sources/r" --custom-package "$pkg" \
  --extra-packages "$extras" -o "$res_apk" 2> >(grep -v -e "Unknown chunk type" -e "no such path exists" >&2)

# R classes are large: compile them here, once per resource change.
find "$target/generated-sources/r" -name R.java > "$target/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$target/lib-classes" @"$target/r-sources.txt"
touch "$stamp"
fi

mkdir -p "$target/classes" "$target/test-classes"
cp -a "$target/lib-classes/." "$target/classes/"
cp -a "$target/lib-test-classes/." "$target/test-classes/"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$res_apk
android_custom_package=$pkg
EOF
