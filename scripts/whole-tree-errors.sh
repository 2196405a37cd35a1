#!/usr/bin/env bash
# Compiles every first-commit source file, whatever not-yet-built.txt says, and prints how many
# compile errors are left: Kotlin's (kotlinc over all .kt files, reading the .java files) and javac's
# (over all .java files: after Kotlin when it passes, else apart, and then a .java file that uses a
# Kotlin class counts that as an error).
# Output: target/whole-tree/kotlin.log, target/whole-tree/javac.log.
# Usage: bash scripts/whole-tree-errors.sh [LIST]  (LIST: files to leave out, in not-yet-built.txt's form)
list=""; [ -n "${1:-}" ] && list="-Dnot.yet.list=$(realpath "$1")"
cd "$(dirname "$0")/.."
mkdir -p target/whole-tree
rm -rf target/whole-tree/classes  # no class of an earlier run may stand in for a file that fails now
mvn -B -P whole-tree $list compile > target/whole-tree/kotlin.log 2>&1
kt=$(grep -cE '^(\[ERROR\] )?(e: )?/.*\.kt: \([0-9]+, [0-9]+\)' target/whole-tree/kotlin.log)
if [ "$kt" = 0 ] && grep -q 'BUILD SUCCESS' target/whole-tree/kotlin.log; then
  cp target/whole-tree/kotlin.log target/whole-tree/javac.log  # Kotlin passed, so javac ran after it there
else
  rm -rf target/whole-tree/classes
  mvn -B -P whole-tree,java-only $list compile > target/whole-tree/javac.log 2>&1
fi
jv=$(grep -cE '^\[ERROR\] /.*\.java:\[[0-9]+,[0-9]+\]' target/whole-tree/javac.log)
echo "whole-tree compile errors: $((kt + jv)) (Kotlin $kt, javac $jv)"
