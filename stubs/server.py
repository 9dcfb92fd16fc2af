#!/usr/bin/env python3
"""Stand-in server for the hosts that the app calls and that can't be had here.

- https://api.example and https://community.example: the community backend (sign-in, SMS code,
  password reset, the channel-4 feed, comments, publishing).
- https://www.video-site.example: the video site (playlists and stream URLs for its pages).

It answers from data/community.json, data/playlists.json and what it is sent; what it is sent
lives in memory until it stops. The SMS code that it "sends" is written to server.log.
The names reach 127.0.0.1 through the hosts file beside it, and https through a certificate
that it makes in tls/ when missing, with a trust store for the app.
Start, as root for port 443: python3 stubs/server.py
"""
import json
import os
import random
import secrets
import ssl
import subprocess
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
NAMES = ['api.example', 'community.example', 'www.video-site.example']
CHANNEL = 4

with open(os.path.join(HERE, 'data', 'community.json'), encoding='utf-8') as f:
    community = json.load(f)
with open(os.path.join(HERE, 'data', 'playlists.json'), encoding='utf-8') as f:
    playlists = json.load(f)
users = community['users']
posts = community['posts']
tokens = {}  # (oauth_token, oauth_token_secret) -> uid
codes = {}   # phone -> SMS code
lock = threading.Lock()


def log(line):
    with open(os.path.join(HERE, 'server.log'), 'a', encoding='utf-8') as f:
        f.write(time.strftime('%Y-%m-%d %H:%M:%S ') + line + '\n')


def page_id(url):
    """A page URL's last path part without its extension: the video's id on the site."""
    return os.path.splitext(os.path.basename(urlsplit(url).path))[0]


known_pages = {page_id(v['vvurl']) for p in playlists.values() for v in p['videos']}


def user_by(key, value):
    return next((u for u in users if u[key] == value), None)


def user_info(uid):
    u = user_by('uid', uid)
    return {'uid': uid, 'uname': u['uname'], 'avatar': {'avatar_middle': 'https://community.example/img/' + u['avatar']}}


def post_by(feed_id):
    return next((p for p in posts if str(p['feed_id']) == feed_id), None)


def sign_in(q):
    u = user_by('phone', q('login'))
    if u is None or u['password'] != q('password'):
        return {'status': 0, 'msg': '手机号或密码错误'}
    pair = (secrets.token_hex(16), secrets.token_hex(16))
    tokens[pair] = u['uid']
    return {'status': 1, 'oauth_token': pair[0], 'oauth_token_secret': pair[1], 'uid': u['uid']}


def send_code(q):
    phone = q('login')
    if user_by('phone', phone) is None:
        return {'status': 0, 'msg': '该手机号未注册'}
    codes[phone] = '%06d' % random.randrange(1000000)
    log('SMS to %s: %s' % (phone, codes[phone]))
    return {'status': 1, 'msg': '验证码已发送'}


def reset_password(q):
    phone = q('login')
    if not codes.get(phone) or codes[phone] != q('code'):
        return {'status': 0, 'msg': '验证码错误'}
    del codes[phone]
    user_by('phone', phone)['password'] = q('password')
    return {'status': 1, 'message': '密码修改成功'}


def feed(q, uid):
    newest = sorted((p for p in posts if p['channel'] == int(q('channel_category_id') or CHANNEL)),
                    key=lambda p: (p['publish_time'], p['feed_id']), reverse=True)
    return {'feed_list': [{'feed_id': p['feed_id'], 'content': p['content'],
                           'comment_count': len(p['comments']), 'digg_count': p['digg_count'],
                           'publish_time': p['publish_time'], 'user_info': user_info(p['uid'])}
                          for p in newest[:int(q('count') or 10)]]}


def comments(q, uid):
    post = post_by(q('feed_id'))
    return [{'content': c['content'], 'user_info': user_info(c['uid'])} for c in (post['comments'] if post else [])]


def comment(q, uid):
    post = post_by(q('feed_id'))
    if post is None or not q('content'):
        return {'status': 0, 'msg': '评论失败'}
    post['comments'].append({'uid': uid, 'content': q('content')})
    return {'status': 1, 'msg': '评论成功'}


def publish(q, uid):
    if not q('content'):
        return {'status': 0, 'msg': '内容不能为空'}
    feed_id = max(p['feed_id'] for p in posts) + 1
    posts.append({'feed_id': feed_id, 'channel': CHANNEL, 'uid': uid, 'content': q('content'),
                  'publish_time': int(time.time()), 'digg_count': 0, 'comments': []})
    return {'status': 1, 'msg': '发布成功', 'feed_id': feed_id}


def playlist(q):
    p = playlists.get(q('playlist'))
    return {'data': p} if p else None


OPEN = {'/api/v1/Oauth/authorize': sign_in, '/api/v1/Oauth/sendCodeByPhone': send_code,
        '/api/v1/Oauth/saveUserPasswordByPhone': reset_password, '/video': playlist}
SIGNED_IN = {'/api/v1/Channel/channel_detail': feed, '/api/v1/Weibo/weibo_comments': comments,
             '/api/v1/Weibo/comment_weibo': comment, '/api/v1/Weibo/post_weibo': publish}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        params = parse_qs(url.query)

        def q(name):
            return params.get(name, [''])[0]

        if url.path.startswith('/img/'):
            path = os.path.join(HERE, 'img', os.path.basename(url.path))
            if os.path.isfile(path):
                with open(path, 'rb') as f:
                    return self.answer(200, f.read(), 'image/png')
        elif url.path == '/video-api/url':
            if page_id(q('purl')) not in known_pages:
                # The site gives no answer for a page it does not know.
                self.close_connection = True
                return
            return self.json({'data': 'https://www.video-site.example/stream/%s.m3u8' % page_id(q('purl'))})
        with lock:
            if url.path in OPEN:
                answer = OPEN[url.path](q)
                return self.json(answer) if answer is not None else self.json({'msg': '没有这个列表'}, 404)
            if url.path in SIGNED_IN:
                uid = tokens.get((q('oauth_token'), q('oauth_token_secret')))
                if uid is None:
                    return self.json({'status': 0, 'msg': '请先登录'})
                return self.json(SIGNED_IN[url.path](q, uid))
        self.json({'msg': 'not found'}, 404)

    def json(self, value, status=200):
        self.answer(status, json.dumps(value, ensure_ascii=False).encode('utf-8'), 'application/json; charset=utf-8')

    def answer(self, status, body, content_type):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        log(fmt % args)


def certificate():
    """Makes the self-signed certificate for the three names, and the app's trust store, when missing."""
    tls = os.path.join(HERE, 'tls')
    cert, key, store = (os.path.join(tls, n) for n in ('server.pem', 'server.key', 'truststore.p12'))
    if not all(os.path.exists(p) for p in (cert, key, store)):
        os.makedirs(tls, exist_ok=True)
        for p in (cert, key, store):
            if os.path.exists(p):
                os.remove(p)
        subprocess.run(['openssl', 'req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-days', '3650',
                        '-subj', '/CN=' + NAMES[0], '-addext', 'subjectAltName=' + ','.join('DNS:' + n for n in NAMES),
                        '-keyout', key, '-out', cert], check=True, capture_output=True)
        subprocess.run(['keytool', '-importcert', '-noprompt', '-alias', 'stand-in', '-file', cert, '-keystore', store,
                        '-storetype', 'PKCS12', '-storepass', 'changeit'], check=True, capture_output=True)
    return cert, key


if __name__ == '__main__':
    cert, key = certificate()
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    https = ThreadingHTTPServer(('127.0.0.1', 443), Handler)
    https.socket = context.wrap_socket(https.socket, server_side=True)
    log('serving %s on 127.0.0.1:443' % ', '.join(NAMES))
    https.serve_forever()
