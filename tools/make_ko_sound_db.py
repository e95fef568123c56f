#!/usr/bin/env python3
"""Makes src/main/assets/databases/ko_sound.db for Room's SoundDB (schema of SoundDB_Impl):
basic = the 40 Korean letters (21 vowels, 19 consonants) with their romanisation,
pin = every consonant + vowel syllable, composed by the Unicode Hangul rule."""
import os, sqlite3, sys

# (letter, romanisation, subtype, tip); vowels: 1 单元音 2 双元音
VOWELS = [("ㅏ", "a", 1, "张口发“啊”"), ("ㅓ", "eo", 1, "口型比ㅏ小，近似“喔”"), ("ㅗ", "o", 1, "圆唇“欧”"),
          ("ㅜ", "u", 1, "圆唇“乌”"), ("ㅡ", "eu", 1, "不圆唇，近似“呃”"), ("ㅣ", "i", 1, "近似“衣”"),
          ("ㅐ", "ae", 1, "近似“哎”"), ("ㅔ", "e", 1, "近似“诶”"), ("ㅚ", "oe", 1, "近似“威”"),
          ("ㅟ", "wi", 1, "近似“淤衣”"),
          ("ㅑ", "ya", 2, "ㅣ+ㅏ，近似“呀”"), ("ㅕ", "yeo", 2, "ㅣ+ㅓ，近似“哟”"), ("ㅛ", "yo", 2, "ㅣ+ㅗ，近似“优”"),
          ("ㅠ", "yu", 2, "ㅣ+ㅜ，近似“淤”"), ("ㅒ", "yae", 2, "ㅣ+ㅐ"), ("ㅖ", "ye", 2, "ㅣ+ㅔ，近似“耶”"),
          ("ㅘ", "wa", 2, "ㅗ+ㅏ，近似“哇”"), ("ㅙ", "wae", 2, "ㅗ+ㅐ"), ("ㅝ", "wo", 2, "ㅜ+ㅓ，近似“我”"),
          ("ㅞ", "we", 2, "ㅜ+ㅔ"), ("ㅢ", "ui", 2, "ㅡ+ㅣ")]
# consonants: 1 松音 2 紧音 3 送气音 4 鼻/流音
CONSONANTS = [("ㄱ", "g/k", 1, "词首近似 k，词中浊化为 g"), ("ㄷ", "d/t", 1, "词首近似 t，词中浊化为 d"),
              ("ㅂ", "b/p", 1, "词首近似 p，词中浊化为 b"), ("ㅅ", "s", 1, "近似“丝”的声母"),
              ("ㅈ", "j", 1, "近似“知”的声母"),
              ("ㄲ", "kk", 2, "紧喉不送气的 g"), ("ㄸ", "tt", 2, "紧喉不送气的 d"), ("ㅃ", "pp", 2, "紧喉不送气的 b"),
              ("ㅆ", "ss", 2, "紧喉的 s"), ("ㅉ", "jj", 2, "紧喉的 z"),
              ("ㅊ", "ch", 3, "送气，近似“七”的声母"), ("ㅋ", "k", 3, "送气，近似“科”的声母"),
              ("ㅌ", "t", 3, "送气，近似“特”的声母"), ("ㅍ", "p", 3, "送气，近似“坡”的声母"),
              ("ㅎ", "h", 3, "近似“喝”的声母"),
              ("ㄴ", "n", 4, "鼻音 n"), ("ㅁ", "m", 4, "鼻音 m"), ("ㅇ", "ng", 4, "音节首不发音，收音为 ng"),
              ("ㄹ", "r/l", 4, "流音，词首近似 r，收音为 l")]
# Order of initial consonants and medial vowels in the Unicode Hangul syllable block.
CHOSEONG = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ"
JUNGSEONG = "ㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ"

out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "..", "src/main/assets/databases/ko_sound.db")
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute("CREATE TABLE IF NOT EXISTS `basic` (`id` INTEGER NOT NULL, `charactor` TEXT NOT NULL, `yinbiao` TEXT NOT NULL, `type` INTEGER NOT NULL, `subtype` INTEGER NOT NULL, `suborder` INTEGER NOT NULL, `tips` TEXT NOT NULL, PRIMARY KEY(`id`))")
db.execute("CREATE TABLE IF NOT EXISTS `pin` (`id` INTEGER NOT NULL, `yuan` INTEGER NOT NULL, `fu` INTEGER NOT NULL, `word` TEXT NOT NULL, PRIMARY KEY(`id`))")
db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eab2559c0bc802924f2798a1931a2715')")
rows, ids = [], {}
for type_, letters in ((1, VOWELS), (2, CONSONANTS)):
    for n, (ch, rom, sub, tip) in enumerate(letters):
        ids[ch] = len(rows) + 1
        order = sum(1 for l in letters[:n] if l[2] == sub) + 1
        rows.append((ids[ch], ch, rom, type_, sub, order, tip))
db.executemany("INSERT INTO basic VALUES (?,?,?,?,?,?,?)", rows)
pins = []
for v, *_ in VOWELS:
    for c, *_ in CONSONANTS:
        word = chr(0xAC00 + (CHOSEONG.index(c) * 21 + JUNGSEONG.index(v)) * 28)
        pins.append((len(pins) + 1, ids[v], ids[c], word))
db.executemany("INSERT INTO pin VALUES (?,?,?,?)", pins)
db.execute("PRAGMA user_version = 1")
db.commit()
db.close()
print(out, len(rows), "letters", len(pins), "syllables")
