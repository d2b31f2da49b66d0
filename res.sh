# Unpacks the AndroidX AARs (classes into target/classes), links their resources with the
# app's into target/app.apk keeping R.java's ids, and compiles the libraries' R classes.
set -e
cd target
rm -rf res gen && mkdir -p res classes
for a in aar/*.aar; do
  d=res/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  rm -rf $d/res/values-v31
  [ -d $d/res ] || continue
  aapt2 compile --dir $d/res -o $d.zip
  libs="$libs -R $d.zip"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
awk '/ class /{t=$5} /int /{split($4,f,"[=;]"); if (t=="style") gsub("_",".",f[1]);
  print "com.evritia.soundboard:" t "/" f[1] " = " f[2]}' ../src/main/java/com/evritia/soundboard/R.java > ids.txt
aapt2 compile --dir ../src/main/res -o res/app.zip
aapt2 link -o app.apk -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
  --stable-ids ids.txt --auto-add-overlay res/app.zip $libs --java gen --extra-packages ${pkgs#:}
rm -r gen/com/evritia
javac -d classes $(find gen -name R.java)
