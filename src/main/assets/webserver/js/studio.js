// The Studio pages' script: the design list's "add design" buttons and the editor, which drives the
// JSON routes under /editor/ (widget types, add, duplicate, move, resize, delete, settings).
var studio = {
    designId: 0,
    updateTime: 0,
    selected: null,

    get: function (url, done) {
        var xhr = new XMLHttpRequest();
        xhr.open('GET', url);
        xhr.onload = function () {
            var answer = {};
            try { answer = JSON.parse(xhr.responseText); } catch (e) {}
            if (answer.sessionended) { location.href = '/login'; return; }
            if (done) done(answer);
        };
        xhr.send();
    },

    addPage: function (gameId) {
        studio.get('/editor/addpage/' + gameId, function (answer) {
            if (answer.success) location.href = answer.redirect || '/studio';
        });
    },

    initEditor: function (designId, updateTime) {
        studio.designId = designId;
        studio.updateTime = updateTime;
        var design = document.getElementById('design');
        if (!design) return;
        var widgets = design.querySelectorAll('.widget');
        for (var i = 0; i < widgets.length; i++) studio.place(widgets[i]);
        design.addEventListener('mousedown', studio.startDrag);
        setInterval(function () {
            studio.get('/editor/connectiontest/' + designId, function (answer) {
                if (answer.lastlocalupdate > studio.updateTime) location.reload();
            });
        }, 5000);
    },

    // x and y are fractions of the design's width, as the editor page hands them over
    place: function (img) {
        var width = document.getElementById('design').clientWidth;
        img.style.left = (parseFloat(img.dataset.x) * width) + 'px';
        img.style.top = (parseFloat(img.dataset.y) * width) + 'px';
    },

    select: function (img) {
        if (studio.selected) studio.selected.classList.remove('selected');
        studio.selected = img;
        if (img) img.classList.add('selected');
    },

    refresh: function (id) {
        var img = document.getElementById('w' + id);
        if (img) img.src = '/editor/preview/' + studio.designId + '/' + id + '/false?t=' + Date.now();
    },

    startDrag: function (event) {
        var img = event.target;
        if (!img.classList.contains('widget')) { studio.select(null); return; }
        event.preventDefault();
        studio.select(img);
        var startX = event.clientX, startY = event.clientY;
        var left = img.offsetLeft, top = img.offsetTop;
        var move = function (e) {
            img.style.left = (left + e.clientX - startX) + 'px';
            img.style.top = (top + e.clientY - startY) + 'px';
        };
        var drop = function (e) {
            document.removeEventListener('mousemove', move);
            document.removeEventListener('mouseup', drop);
            if (e.clientX === startX && e.clientY === startY) return;
            var width = document.getElementById('design').clientWidth;
            var tiles = parseFloat(img.dataset.tiles);
            var posx = Math.round(img.offsetLeft / width * tiles), posy = Math.round(img.offsetTop / width * tiles);
            studio.get('/editor/widgetupdate/' + img.dataset.id + '/pos?posx=' + posx + '&posy=' + posy, function (answer) {
                if (!answer.success) location.reload();
            });
        };
        document.addEventListener('mousemove', move);
        document.addEventListener('mouseup', drop);
    },

    action: function (name) {
        var toolbar = document.getElementById('toolbar');
        if (!studio.selected) { alert(toolbar.dataset.nowidget); return; }
        var id = studio.selected.dataset.id;
        if (name === 'duplicate') {
            studio.get('/editor/duplicatewidget/' + studio.designId + '/' + id, function (answer) {
                if (answer.success) location.reload();
            });
        } else if (name === 'delete') {
            if (!confirm(toolbar.dataset.confirmdelete)) return;
            studio.get('/editor/widgetdelete/' + id, function (answer) {
                if (answer.success) { studio.selected.remove(); studio.selected = null; }
            });
        } else if (name === 'settings') {
            studio.get('/editor/widgetsettings/' + id, function (prefs) { studio.showSettings(id, prefs); });
        } else {
            studio.get('/editor/widgetupdate/' + id + '/' + name, function (answer) {
                if (answer.success) {
                    studio.selected.dataset.x = answer.x / parseFloat(studio.selected.dataset.tiles);
                    studio.selected.dataset.y = answer.y / parseFloat(studio.selected.dataset.tiles);
                    studio.refresh(id);
                }
            });
        }
    },

    clearDesign: function () {
        if (!confirm(document.getElementById('toolbar').dataset.confirmclear)) return;
        studio.get('/editor/cleardesign/' + studio.designId, function (answer) {
            if (answer.success) location.reload();
        });
    },

    showTypes: function () {
        studio.get('/editor/widgettypes/' + studio.designId, function (answer) {
            var panel = document.getElementById('panel');
            panel.innerHTML = '';
            (answer.types || []).forEach(function (type) {
                var typeId = type.img.substring(type.img.lastIndexOf('/') + 1);
                var div = studio.tile(type.name, type.img);
                div.onclick = function () { studio.showGroups(typeId); };
                panel.appendChild(div);
            });
        });
    },

    showGroups: function (typeId) {
        studio.get('/editor/widgetgroups/' + studio.designId + '/' + typeId, function (answer) {
            var panel = document.getElementById('panel');
            panel.innerHTML = answer.success ? '' : (answer.error || '');
            (answer.groups || []).forEach(function (group) {
                var title = document.createElement('h3');
                title.textContent = group.name;
                panel.appendChild(title);
                group.widgets.forEach(function (widget) {
                    var div = studio.tile(widget.name, widget.img);
                    div.title = widget.desc || '';
                    div.onclick = function () {
                        studio.get('/editor/addwidget/' + studio.designId + '/' + widget.id, function (added) {
                            if (added.success) location.reload();
                        });
                    };
                    panel.appendChild(div);
                });
            });
        });
    },

    tile: function (name, img) {
        var div = document.createElement('div');
        div.className = 'type';
        div.innerHTML = '<img src="' + img + '"><br>';
        div.appendChild(document.createTextNode(name));
        return div;
    },

    // One input per setting: 2 checkbox, 3 colour, 5/8/9/14 choice, 13 multiple choice, else text
    showSettings: function (id, prefs) {
        var panel = document.getElementById('panel');
        panel.innerHTML = '';
        var form = document.createElement('form');
        (Array.isArray(prefs) ? prefs : []).forEach(function (pref) {
            if (!pref.key || pref.key.indexOf('info') === 0) return;
            var label = document.createElement('label');
            label.textContent = (pref.title || pref.key) + ' ';
            var input;
            if (pref.values && (pref.prefType === 5 || pref.prefType === 8 || pref.prefType === 9 || pref.prefType === 13 || pref.prefType === 14)) {
                input = document.createElement('select');
                input.multiple = pref.prefType === 13;
                pref.values.forEach(function (value, i) {
                    var option = new Option(pref.entries ? pref.entries[i] : value, value);
                    option.selected = pref.value === value || (Array.isArray(pref.value) && pref.value.indexOf(value) >= 0);
                    input.add(option);
                });
            } else {
                input = document.createElement('input');
                if (pref.prefType === 2) { input.type = 'checkbox'; input.checked = pref.value === true || pref.value === 'true'; }
                else if (pref.prefType === 3) { input.type = 'color'; input.value = studio.colour(pref.value); }
                else { input.type = pref.prefType === 7 ? 'number' : 'text'; input.value = pref.value == null ? '' : pref.value; }
                if (pref.prefType === 7) { input.min = pref.min; input.max = pref.max; }
            }
            input.name = pref.key;
            input.dataset.type = pref.prefType;
            label.appendChild(input);
            form.appendChild(label);
        });
        var save = document.createElement('button');
        save.type = 'submit';
        save.textContent = 'OK';
        form.appendChild(save);
        form.onsubmit = function (event) {
            event.preventDefault();
            var settings = {};
            Array.prototype.forEach.call(form.elements, function (input) {
                if (!input.name) return;
                if (input.type === 'checkbox') settings[input.name] = input.checked;
                else if (input.multiple) settings[input.name] = Array.prototype.filter.call(input.options, function (o) { return o.selected; }).map(function (o) { return o.value; });
                else settings[input.name] = input.value;
            });
            studio.get('/editor/widgetupdate/' + id + '/settings?settings=' + encodeURIComponent(JSON.stringify(settings)), function (answer) {
                if (answer.success) { panel.innerHTML = ''; studio.refresh(id); }
                else if (answer.reason_text) alert(answer.reason_text);
            });
        };
        panel.appendChild(form);
    },

    // A stored colour int (ARGB) as #rrggbb for the colour input
    colour: function (value) {
        if (typeof value === 'string' && value.charAt(0) === '#') return value.substring(0, 7);
        var rgb = (Number(value) || 0) & 0xffffff;
        return '#' + ('000000' + rgb.toString(16)).slice(-6);
    }
};
