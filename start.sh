#!/usr/bin/env bash
# Starts the server stand-in in run/ with BedWars and the GameAPI stand-in; console lines come from
# standard input (see README). With --no-gameapi it starts without GameAPI.
set -e
cd "$(dirname "$0")"
mvn -q -B package -DskipTests >&2
mkdir -p run
cd run
plugins="../bedwars/target/BedWars.jar"
[ "$1" = "--no-gameapi" ] || plugins="$plugins ../stubs/gameapi/target/GameAPI.jar"
exec java -jar ../stubs/server/target/server-standin.jar $plugins
