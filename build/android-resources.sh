#!/usr/bin/env bash
# Turns the AAR/apklib dependencies into something javac, aapt and Robolectric can use.
# Called by exec-maven-plugin in generate-sources (see pom.xml):  android-resources.sh <basedir> <build dir>
#
# Input  target/android-libs/*.aar|*.apklib   compile/runtime AARs + apklibs (maven-dependency-plugin copy-dependencies)
#        target/android-test-libs/*.aar       test-scope AARs (androidx.test:monitor, espresso-idling-resource)
# Output target/android-libs-exploded/<file>/ every archive unpacked (the apklib's src/ is a source root, see pom)
#        target/classes/                      classes.jar + libs/*.jar of every AAR (on javac's and surefire's path)
#        target/test-classes/                 classes.jar of every test-scope AAR
#        target/generated-sources/r/          R.java for the app and for each library package that needs one
#        target/resources.ap_                 compiled resources + manifest + assets, read by Robolectric
#        target/test-classes/com/android/tools/test_config.properties   tells Robolectric where resources.ap_ is
# Needs: unzip, aapt and framework-res.apk (apt-get install -y aapt android-framework-res unzip)
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
EXPLODED=$TARGET/android-libs-exploded
GEN=$TARGET/generated-sources/r

rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"
shopt -s nullglob

res_args=()   # -S <lib>/res for every library with resources
packages=()   # library packages that get their own R class (--extra-packages)
for archive in "$TARGET"/android-libs/*.aar "$TARGET"/android-libs/*.apklib; do
  dir=$EXPLODED/$(basename "$archive")
  unzip -q -o "$archive" -d "$dir"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [[ -d $dir/res && -n $(ls -A "$dir/res") ]]; then
    res_args+=(-S "$dir/res")
  fi
  if [[ $archive == *.apklib ]]; then
    # sources, compiled with the app against <package>.R.  (Its libs/android-support-v4.jar is ancient: ignored.)
    packages+=("$package")
  else
    # R classes are stripped from AARs: generate <package>.R if the library's bytecode refers to it
    # (process substitution, not a pipe: grep -q exits early and pipefail would turn SIGPIPE into "no match")
    if grep -a -q "${package//.//}/R\\$" <(unzip -p "$dir/classes.jar"); then
      packages+=("$package")
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      unzip -q -o "$jar" -d "$TARGET/classes"
    done
  fi
done
for archive in "$TARGET"/android-test-libs/*.aar; do
  dir=$EXPLODED/test-$(basename "$archive")
  unzip -q -o "$archive" -d "$dir"
  unzip -q -o "$dir/classes.jar" -d "$TARGET/test-classes"
done

extra_packages=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
echo "aapt: $(( ${#res_args[@]} / 2 )) library res dirs; R classes for callerex.sparta and $extra_packages"

# The app's res comes first: with several -S, the first match (left to right) wins.
# R fields are constant (final) ints: no --non-constant-id.
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra_packages" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"

# Robolectric 4.18.1 (DefaultManifestFactory) reads only these three keys; assets are served from resources.ap_.
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=callerex.sparta
PROPS
