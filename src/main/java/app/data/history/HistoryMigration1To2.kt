package app.data.history

import f.w.y.b

class HistoryMigration1To2: b(1, 2)
