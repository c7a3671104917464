#!/usr/bin/env bash
# Unpacks the AARs that Maven lists (target/aar-*.txt) and links the app's resources with
# Debian's aapt v1 against the API 29 framework: R classes for the libraries go to
# target/generated-sources/r, the resource table to target/resources.ap_. The app's own R.java is
# committed, so aapt's copy of it is moved aside.
set -euo pipefail
base=$1
target=$2
aar_dir=$target/aar
gen=$target/generated-sources/r
mkdir -p "$aar_dir" "$target/classes" "$target/test-classes" "$gen"

unpack() { # aar, folder for its classes
    local aar=$1 classes=$2 name
    name=$(basename "$aar" .aar)
    if [[ ! -d $aar_dir/$name ]]; then
        unzip -q -o "$aar" -d "$aar_dir/$name"
        # aapt v1 reads neither <id name=""/> nor a format on an android: attribute.
        if [[ -d $aar_dir/$name/res ]]; then
            find "$aar_dir/$name/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g'
        fi
    fi
    for jar in "$aar_dir/$name/classes.jar" "$aar_dir/$name"/libs/*.jar; do
        if [[ -f $jar ]]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    echo "$name"
}

runtime=$(tr ':' '\n' < "$target/aar-runtime.txt" | sed '/^$/d')
res_dirs=()
packages=()
for aar in $runtime; do
    name=$(unpack "$aar" "$target/classes")
    if [[ -d $aar_dir/$name/res ]] && [[ -n $(ls -A "$aar_dir/$name/res") ]]; then
        res_dirs+=("$aar_dir/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar_dir/$name/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in $(tr ':' '\n' < "$target/aar-test.txt" | sed '/^$/d'); do
    grep -qxF "$aar" <<< "$runtime" || unpack "$aar" "$target/test-classes" > /dev/null
done

# Material uses @id/x before its @+id/x: every id is declared ahead in a values file.
ids=$target/ids-res/values
mkdir -p "$ids"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "${res_dirs[@]}" \
        | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$ids/ids.xml"

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" -S "$target/ids-res" $(printf -- '-S %s ' "${res_dirs[@]}") \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F "$target/resources.ap_"
mv "$gen/cz/pellalin/planewalkie/R.java" "$target/app-R.java.txt"
