// Shared by the HTML screens (files/html/<ActivityName>.html): the app hands each screen its data
// by javascript:updateAsync.setData(json); a screen asks the app for it by native://informJsReady,
// and calls any other Logic method by native://<method>?key=value (MAWebViewClient).
var updateAsync = {
  setData: function (data) {
    var box = document.getElementById('data');
    for (var key in data) {
      var row = document.createElement('div');
      var value = data[key];
      row.textContent = key + ': ' + (typeof value === 'object' ? JSON.stringify(value) : value);
      box.appendChild(row);
    }
  }
};
function callApp(method, params) {
  var query = [];
  for (var key in (params || {})) query.push(key + '=' + encodeURIComponent(params[key]));
  location.href = 'native://' + method + (query.length ? '?' + query.join('&') : '');
}
window.onload = function () { callApp('informJsReady'); };
