#!/bin/bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks the classes of the library aars into target/classes (test-scope aars into target/test-classes);
#  2. compiles the libraries' res/ and src/main/res with Debian's aapt2 and links them with the
#     manifest and assets into target/resources.ap_, generating R for the app and each library;
#  3. writes the test_config.properties that tells Robolectric where the manifest and resources are;
#  4. makes the stand-in content server's certificate (stubs/server) and a trust store holding it.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/res" "$t/generated-sources/r"

unpack() { # aar, classes dir
  local aar="$1" out="$2" dir="$t/aar-x/$(basename "$1" .aar)"
  [ -d "$dir" ] && return 0
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x "META-INF/*" >/dev/null || [ $? -eq 11 ]; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt2 knows no <macro>: each is a one-line alias, inlined here
    { grep -rhoE '<macro name="[^"]+">[^<]+</macro>' "$dir/res" || true; } | \
      sed -E 's|<macro name="([^"]+)">([^<]+)</macro>|\1 \2|' | while read -r name value; do
        { grep -rl "@macro/$name\b" "$dir/res" || true; } | xargs -r sed -i "s|@macro/$name\b|$value|g"
      done
    { grep -rl '<macro ' "$dir/res" || true; } | xargs -r sed -i '/<macro /d'
    aapt2 compile --dir "$dir/res" -o "$t/res/$(basename "$dir").flata"
  fi
  if [ -s "$dir/R.txt" ]; then
    sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$dir/package.txt"
  fi
}
for aar in "$t"/aar/compile/*.aar "$t"/aar/provided/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/classes"; done
for aar in "$t"/aar/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/test-classes"; done

rm -f "$t/res/app.flata"
aapt2 compile --dir "$base/src/main/res" -o "$t/res/app.flata"
packages=$(cat "$t"/aar-x/*/package.txt 2>/dev/null | sort -u | paste -sd: -)
libs=()
for f in "$t"/res/*.flata; do [ "$(basename "$f")" != app.flata ] && libs+=(-R "$f"); done
rm -rf "$t/generated-sources/r"/*
aapt2 link -I "$t/framework.jar" --manifest "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" \
  --auto-add-overlay --java "$t/generated-sources/r" --extra-packages "$packages" \
  -o "$t/resources.ap_" "${libs[@]}" -R "$t/res/app.flata" 2>&1 | grep -v "Unknown chunk type" || true
[ -f "$t/generated-sources/r/social/media/content/creator/R.java" ]

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=social.media.content.creator
EOF

if [ ! -f "$t/content-server-trust.p12" ]; then
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
    -keystore "$t/content-server.p12" -storepass changeit -dname CN=api.example \
    -ext SAN=dns:api.example,dns:console.example,dns:console.app.example >/dev/null 2>&1
  keytool -exportcert -alias server -keystore "$t/content-server.p12" -storepass changeit -file "$t/content-server.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias server -file "$t/content-server.cer" -storetype PKCS12 \
    -keystore "$t/content-server-trust.p12" -storepass changeit >/dev/null 2>&1
fi
