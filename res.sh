# AAR classes into target/classes; R and the resource APK by aapt.
cd target && mkdir -p u r classes || exit 1
for a in aar/*.aar; do
  d=u/$(basename $a .aar); unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"
done
grep -rl '<id name=' u | xargs -r sed -i 's/<id name=/<item type="id" name=/'
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk --extra-packages ${P#:} &&
javac -nowarn -d classes $(find r -name R.java)
