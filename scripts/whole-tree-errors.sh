#!/usr/bin/env bash
# Compiles every first-commit source file, whatever not-yet-built.txt says, and prints how many
# compile errors are left: Kotlin's (kotlinc over all .kt files, reading the .java files) and javac's
# (over all .java files, run apart since javac never runs after a Kotlin failure; a .java file that
# uses a Kotlin class counts that as an error while the Kotlin side fails).
# Output: target/whole-tree/kotlin.log, target/whole-tree/javac.log. Usage: bash scripts/whole-tree-errors.sh
cd "$(dirname "$0")/.."
mkdir -p target/whole-tree
rm -rf target/whole-tree/classes  # no class of an earlier run may stand in for a file that fails now
mvn -B -P whole-tree compile > target/whole-tree/kotlin.log 2>&1
kt=$(grep -cE '^(\[ERROR\] )?(e: )?/.*\.kt: \([0-9]+, [0-9]+\)' target/whole-tree/kotlin.log)
rm -rf target/whole-tree/classes
mvn -B -P whole-tree,java-only compile > target/whole-tree/javac.log 2>&1
jv=$(grep -cE '^\[ERROR\] /.*\.java:\[[0-9]+,[0-9]+\]' target/whole-tree/javac.log)
echo "whole-tree compile errors: $((kt + jv)) (Kotlin $kt, javac $jv)"
