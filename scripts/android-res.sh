#!/usr/bin/env bash
# Runs inside `mvn` (phase generate-sources), after maven-dependency-plugin has copied
# every aar/apklib dependency to target/android-libs/<scope>/.
#  - unpacks each to target/unpacked/<scope>/<file name>/;
#  - puts each AAR's classes.jar (and libs/*.jar) into target/classes (test-scope AARs:
#    target/test-classes), so they are on the compile and test class path;
#  - runs aapt over the app's res + every library's res: R.java for the app package and
#    (--extra-packages) for every library package, plus one resource apk;
#  - writes com/android/tools/test_config.properties so Robolectric loads that apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "need Debian packages aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(-S src/main/res)
pkgs=()
rm -rf $T/unpacked
for archive in $T/android-libs/*/*; do
  scope=$(basename "$(dirname "$archive")")
  lib=$T/unpacked/$scope/$(basename "$archive")
  mkdir -p "$lib" && unzip -qo "$archive" -d "$lib"
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  jars=("$lib"/classes.jar "$lib"/libs/*.jar)
  # an apklib is sources (compiled via build-helper); its libs/ has an ancient support-v4 jar: skip
  case "$archive" in *.apklib) jars=() ;; esac
  for jar in "${jars[@]}"; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
  if [ "$scope" = test ]; then continue; fi       # test-only AARs: classes only
  has_res=
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then has_res=1; res+=(-S "$lib/res"); fi
  if [ -n "$has_res" ] || [ -s "$lib/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$lib/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf $T/classes/META-INF $T/test-classes/META-INF   # the libraries' manifests, not ours

# android-all (unlike the SDK's android.jar) has the @hide API, where LinearLayout has a protected
# hasDividerBeforeChildAt(int); ViewPagerIndicator's private method of that name then fails to
# compile. Rename it (on a device it never overrode the hidden one either).
vpi=$T/unpacked/compile/com.viewpagerindicator.library-2.4.1.apklib/src/com/viewpagerindicator/IcsLinearLayout.java
if [ -f "$vpi" ]; then sed -i 's/\bhasDividerBeforeChildAt\b/vpiHasDividerBeforeChildAt/g' "$vpi"; fi

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
PROPS
