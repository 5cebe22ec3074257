// Functions the app calls in its onboarding and chat pages; the pages reach the app through
// http://links.example/... links.
function param(name) {
  var m = new RegExp('[?&]' + name + '=([^&#]*)').exec(location.search);
  return m ? decodeURIComponent(m[1].replace(/\+/g, ' ')) : '';
}
function handleSkip(from) { location.href = 'http://links.example/skip'; }
function setIAPValues(type, value) {
  var e = document.getElementById('price-' + type);
  if (e) e.textContent = value;
}
function askQuestion2(text) {
  var p = document.createElement('p');
  p.textContent = text;
  document.getElementById('chat').appendChild(p);
}
