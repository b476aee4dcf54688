#!/usr/bin/env bash
# AARs copied by Maven (target/aar-main, target/aar-test) -> classes into target/(test-)aar-classes,
# res/ + aapt -> target/generated-sources/r/**/R.java and target/resources.ap_ (for Robolectric).
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-target} FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $T/main-src $T/aars $T/aar-classes $T/test-aar-classes $T/generated-sources/r && mkdir -p $T/aar-classes $T/test-aar-classes $T/generated-sources/r
python3 unshade-plugin.py $T/kotlin-plugins/kotlin-parcelize-compiler.jar
res=() libs=()
for aar in $T/aar-main/*.aar $T/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aars/$(basename "$aar" .aar) out=$T/aar-classes
  [[ $aar == $T/aar-test/* ]] && out=$T/test-aar-classes
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ -d "$d/res" ]; then  # aapt2-only syntax that Debian's aapt (v1) rejects
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # <macro> (aapt2 only): inline each @macro/name reference, drop the definitions
    grep -rqs '<macro ' "$d/res" && find "$d/res" -name '*.xml' -print0 | xargs -0 perl -0 -i -e '
      my %m; for my $f (@ARGV) { open my $h, "<", $f; my $s = <$h>; $m{$1} = $2 while $s =~ /<macro name="([^"]+)">(.*?)<\/macro>/gs }
      for my $f (@ARGV) { open my $h, "<", $f; my $s = <$h>; close $h; my $o = $s;
        $s =~ s/<macro name="[^"]+">.*?<\/macro>//gs; 1 while $s =~ s/\@macro\/([\w.]+)/$m{$1}/g;
        if ($s ne $o) { open $h, ">", $f; print $h $s } }'
    mkdir -p "$d/res/values"; [ -s "$d/R.txt" ] && { echo '<resources>'; awk '$2=="id" {print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"; echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
done
# one res/ tree; every package the code imports R from gets an R with the same ids
extra=com.obroto.lib.common:com.obroto.lib.pay:com.obroto.module.car:com.obroto.module.cleaning:com.obroto.module.community
extra=$extra:com.obroto.module.device:com.obroto.module.home:com.obroto.module.login:com.obroto.module.me:com.obroto.module.wallet
extra=$extra:com.victor.screen.match.library:com.talnobex.appsdkdex
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" --extra-packages $extra \
  -I "$FW" -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_
# each library's R class holds its own symbols (its R.txt) with the app's final ids, as the Android Gradle plugin does
for lib in "${libs[@]}"; do
  pkg=${lib%%=*} dir=$T/generated-sources/r/${pkg//.//}; mkdir -p "$dir"
  awk 'NR==FNR { v[$2" "$3]=$0; next } ($2" "$3) in v { print v[$2" "$3] }' $T/R.txt "${lib#*=}" | sort -s -k2,2 | awk -v pkg="$pkg" '
    BEGIN { print "package " pkg ";\npublic final class R {" }
    $2 != t { if (t) print "  }"; t = $2; print "  public static final class " t " {" }
    $1 == "int[]" { a = $0; sub(/^[^{]*/, "", a); print "    public static final int[] " $3 " = " a ";"; next }
    { print "    public static final int " $3 " = " $4 ";" }
    END { if (t) print "  }"; print "}" }' > "$dir/R.java"
done
