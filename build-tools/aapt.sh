#!/bin/bash
# Compiles src/main/res and the res/ folders of every unpacked aar with Debian's aapt into
# the R classes (target/generated-sources/r) and the resource package Robolectric loads (target/app.ap_).
# Usage: build-tools/aapt.sh BUILD_DIR  (run from the project root by Maven after the aars are unpacked)
set -e
T=${1:-target}; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
if [ ! -f $T/libres/.done ]; then
  aapt dump resources $FW 2>/dev/null | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > $T/fw_attrs.txt
  python3 build-tools/sanitize_aar_res.py $A $T/libres $T/fw_attrs.txt
  rm -rf $T/libres/io.github.chaosleung.pinview-*   # its attr cursorColor clashes with Material's
  touch $T/libres/.done
fi
SARGS=$(for d in $T/libres/*/; do echo -n " -S $d"; done)
# R packages that the project's own sources import besides the manifest's package
APPPKGS=com.elmerio:com.elmerio.batonia:com.elmerio.elmerio.prime:app
rm -rf $T/generated-sources/r $T/r-app; mkdir -p $T/generated-sources/r $T/r-app
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res $SARGS $( [ -d src/main/assets ] && echo -A src/main/assets) -I $FW -J $T/r-app -F $T/app.ap_
python3 build-tools/split_r.py $T/r-app/com/elmerio/R.java $A $T/generated-sources/r $APPPKGS
