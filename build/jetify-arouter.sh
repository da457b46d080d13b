#!/usr/bin/env bash
# ARouter's annotation processor names Android's old support-library Fragment; Gradle's jetifier
# rewrites that name to AndroidX when a project uses AndroidX. This does the same rewrite on the
# served arouter-compiler jar: each length-prefixed constant "android.support.v4.app.Fragment"
# becomes "androidx.fragment.app.Fragment". Writes target/apt/arouter-compiler-jetified.jar.
set -euo pipefail
target=$1
jar=$(ls "$target"/apt/arouter-compiler-*.jar | grep -v jetified | head -1)
out="$target/apt/arouter-compiler-jetified.jar"
[ -f "$out" ] && [ "$out" -nt "$jar" ] && exit 0
work="$target/apt/jetify"; rm -rf "$work"; mkdir -p "$work"
(cd "$work" && unzip -qo "$jar")
find "$work" -name '*.class' -exec perl -0777 -pi -e 's/\x00\x1fandroid\.support\.v4\.app\.Fragment/\x00\x1eandroidx.fragment.app.Fragment/g' {} +
rm -f "$out"; jar cf "$out" -C "$work" .
