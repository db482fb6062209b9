#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes on the
# class path (target/classes, target/aar-test-classes for the tests) and compiles the app's resources with theirs
# through Debian's aapt into target/resources.ap_ and R classes for the app and each library.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar-test-classes $T/generated-sources/r $T/aar-x
unpack() { # $1 aar dir, $2 class output
  for aar in $T/aar/$1/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar-x/$1/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$jar" ] || continue
        unzip -q -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
      done
    fi
  done
}
unpack main $T/classes
unpack test $T/aar-test-classes
args=() pkgs=()
for d in $T/aar-x/main/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != com.dalvanix.slyuopinproject ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
